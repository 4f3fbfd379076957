/*
 * Each constructor only passes its arguments to the matching superclass constructor, so all
 * behaviour comes from the base.lib class.
 */
package com.autozi.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

/** The count-down button of base.lib, under this package's name. */
public class TimeButton extends base.lib.widget.TimeButton {

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
