package com.autozi.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

/** The form row of base.lib (label, value or input with id edittext_input, arrow), under this package's name. */
public class CellView extends base.lib.widget.CellView {

    public CellView(Context context) {
        super(context);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
