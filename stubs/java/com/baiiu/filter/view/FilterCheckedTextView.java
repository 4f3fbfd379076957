// Stand-in for the DropDownMenu filter library (com.baiiu.filter.view.FilterCheckedTextView), written from its callers.
package com.baiiu.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckedTextView;

import com.baiiu.filter.util.UIUtil;

/** A row of a filter list: dark text, orange when it is the checked choice. */
public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        super(context);
        int padding = UIUtil.dp(context, 12);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#FF5534"), Color.parseColor("#333333")}));
        setBackgroundColor(Color.WHITE);
    }
}
