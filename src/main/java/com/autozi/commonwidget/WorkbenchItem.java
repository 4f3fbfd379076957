/*
 * The constructor builds the views in code: a fixed-size FrameLayout holding the icon with the
 * badge over its top-right corner, then the title below. It fills the icon and title from
 * attributes. The badge stays hidden until setCount is given a positive count.
 */
package com.autozi.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autozi.autozierp.R;

/** A workbench entry: an icon (app:wiIcon) with a count badge over it, and a title (app:wiTitle) below. */
public class WorkbenchItem extends LinearLayout {

    /**
     * Only the badge is kept as a field, since setCount is the only method that changes the views
     * after construction.
     */
    private final TextView mBadge;

    public WorkbenchItem(Context context) {
        this(context, null);
    }

    public WorkbenchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        iconBox.addView(icon, new FrameLayout.LayoutParams((int) (32 * dp), (int) (32 * dp), Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setTextColor(0xffffffff);
        mBadge.setTextSize(10);
        mBadge.setGravity(Gravity.CENTER);
        // With the 16 dp height and 8 dp corner radius, a one-digit count gives a round badge;
        // longer text stretches it into a pill.
        mBadge.setMinWidth((int) (16 * dp));
        mBadge.setPadding((int) (3 * dp), 0, (int) (3 * dp), 0);
        GradientDrawable round = new GradientDrawable();
        round.setColor(0xffe4393c);
        round.setCornerRadius(8 * dp);
        mBadge.setBackgroundDrawable(round);
        mBadge.setVisibility(GONE);
        iconBox.addView(mBadge, new FrameLayout.LayoutParams(-2, (int) (16 * dp), Gravity.TOP | Gravity.RIGHT));
        addView(iconBox, new LayoutParams((int) (48 * dp), (int) (40 * dp)));
        TextView title = new TextView(context);
        title.setTextColor(0xff333333);
        title.setTextSize(12);
        addView(title, new LayoutParams(-2, -2));
        // Without attributes the icon and title stay empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WorkbenchItem);
            icon.setImageDrawable(a.getDrawable(R.styleable.WorkbenchItem_wiIcon));
            title.setText(a.getString(R.styleable.WorkbenchItem_wiTitle));
            a.recycle();
        }
    }

    /** Shows the count on the badge ("99+" above 99); no badge for 0 or less. */
    public void setCount(int count) {
        // Example: 150 shows 99+ and 7 shows 7; 0 sets the text 0 but hides the badge.
        mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        mBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
