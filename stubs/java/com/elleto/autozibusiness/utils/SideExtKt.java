// Stand-in for the badge library's side helper (see BadgeView.java), written from its caller.
package com.elleto.autozibusiness.utils;

import android.view.Gravity;

public class SideExtKt {

    /** The right side combined with the given vertical gravity. */
    public static int right(int gravity) {
        return Gravity.RIGHT | gravity;
    }
}
