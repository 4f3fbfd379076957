// Stand-in for FlycoAnimation's com.flyco.animation.SlideExit.SlideBottomExit (not served by any
// registry): the dialog slides out through the bottom edge.
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    public int windowAnimations() {
        return android.R.style.Animation_InputMethod;
    }
}
