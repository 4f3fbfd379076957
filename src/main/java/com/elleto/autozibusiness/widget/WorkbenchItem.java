package com.elleto.autozibusiness.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A tile of the home and workbench grids: its label (android:text) over its icon
 * (android:drawableTop). Its tap runs the command bound to it.
 */
public class WorkbenchItem extends AppCompatTextView {

    public WorkbenchItem(Context context) {
        this(context, null);
    }

    public WorkbenchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
