// Stand-in for FlycoAnimation's com.flyco.animation.SlideEnter.SlideBottomEnter (not served by any
// registry): the dialog slides in from the bottom edge.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {

    @Override
    public int windowAnimations() {
        return android.R.style.Animation_InputMethod;
    }
}
