// Stand-in for FlycoAnimation's com.flyco.animation.BaseAnimatorSet (not served by any registry):
// the show/dismiss animation a Flyco dialog is given, played as the dialog window's animation.
package com.flyco.animation;

public abstract class BaseAnimatorSet {

    /** The window animation style that plays this animation. */
    public abstract int windowAnimations();
}
