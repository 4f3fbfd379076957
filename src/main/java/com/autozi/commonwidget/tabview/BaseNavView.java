/*
 * Lays tab titles out in a centered row, with a 2dp line along the bottom of the frame. setTabs
 * builds one title per name, select colors the chosen one, and moveIndicator sizes the line to
 * that title and moves it beneath it. NavViewUtils calls select and moveIndicator together.
 */
package com.autozi.commonwidget.tabview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The tab titles of a TabView in a row, with a line under the selected one. */
public class BaseNavView extends FrameLayout {

    private final LinearLayout mRow;
    /**
     * Starts 0 wide, so nothing shows until moveIndicator sizes it.
     */
    private final View mIndicator;
    private final List<TextView> mTabTextViews = new ArrayList<>();

    public BaseNavView(Context context) {
        super(context);
        mRow = new LinearLayout(context);
        addView(mRow, new LayoutParams(-2, -1, Gravity.CENTER));
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(TabView.COLOR_SELECTED);
        addView(mIndicator, new LayoutParams(0, (int) (2 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    void setTabs(List<String> names, OnClickListener onClick) {
        mRow.removeAllViews();
        mTabTextViews.clear();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // The tag holds the index, which the shared click listener reads back as an Integer.
            tab.setTag(i);
            tab.setOnClickListener(onClick);
            mRow.addView(tab, new LinearLayout.LayoutParams(-2, -1));
            mTabTextViews.add(tab);
        }
    }

    public List<TextView> getTabTextViews() {
        return mTabTextViews;
    }

    void select(int index) {
        for (int i = 0; i < mTabTextViews.size(); i++) {
            mTabTextViews.get(i).setSelected(i == index);
            mTabTextViews.get(i).setTextColor(i == index ? TabView.COLOR_SELECTED : TabView.COLOR_NORMAL);
        }
    }

    /** Puts the line under tab index; with animate it slides there from where it was. */
    void moveIndicator(int index, boolean animate) {
        if (index < 0 || index >= mTabTextViews.size()) return;
        TextView tab = mTabTextViews.get(index);
        // A width of 0 means the tab has not been laid out yet; the retry after layout places the
        // line without sliding.
        if (tab.getWidth() == 0) {
            post(() -> moveIndicator(index, false));
            return;
        }
        // The line sits at the frame's left edge, so its offset is the row's left plus the tab's
        // left within the row: 40 plus 120 gives 160.
        float x = mRow.getLeft() + tab.getLeft();
        mIndicator.getLayoutParams().width = tab.getWidth();
        mIndicator.requestLayout();
        if (animate) mIndicator.animate().translationX(x).setDuration(200).start();
        else mIndicator.setTranslationX(x);
    }
}
