// Stand-in for the DropDownMenu filter library (com.baiiu.filter.DropDownMenu), written from its callers.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

/**
 * A drop-down filter bar: a row of tabs, one per menu of the adapter. Opening a tab shows that
 * menu's view over a dimmed mask, below the tabs (or at the top margin set by
 * setExpandViewMarginTop). Tapping the mask closes the menu and tells the outside listener.
 */
public class DropDownMenu extends FrameLayout {
    private final LinearLayout mTabs;
    private final FrameLayout mExpandLayout;
    private final FrameLayout mContent;
    private MenuAdapter mMenuAdapter;
    private OutSideClickListener mOutSideListener;
    private int mOpenPosition = -1;
    private int mExpandMarginTop = -1;

    public interface OutSideClickListener {
        void onOutSideClickListener();
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(Color.WHITE);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mExpandLayout = new FrameLayout(context);
        mExpandLayout.setVisibility(GONE);
        View mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(v -> {
            close();
            if (mOutSideListener != null) {
                mOutSideListener.onOutSideClickListener();
            }
        });
        mExpandLayout.addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent = new FrameLayout(context);
        mExpandLayout.addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mExpandLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOutSideListener(OutSideClickListener listener) {
        mOutSideListener = listener;
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        mMenuAdapter = adapter;
        close();
        mTabs.removeAllViews();
        mContent.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(Color.parseColor("#333333"));
            int padding = UIUtil.dp(getContext(), 12);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> toggle(position));
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            View view = adapter.getView(i, mContent);
            view.setVisibility(GONE);
            mContent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Opens the first menu, or closes it when it is open. */
    public void performTabClick() {
        toggle(0);
    }

    /** Puts the dropped-down menus this many pixels below the top of this view. */
    public void setExpandViewMarginTop(int marginTop) {
        mExpandMarginTop = marginTop;
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) mTabs.getChildAt(position)).setText(text);
    }

    public void close() {
        mOpenPosition = -1;
        mExpandLayout.setVisibility(GONE);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
        }
    }

    private void toggle(int position) {
        if (mMenuAdapter == null || position >= mContent.getChildCount()) {
            return;
        }
        if (mOpenPosition == position) {
            close();
            return;
        }
        close();
        mOpenPosition = position;
        for (int i = 0; i < mContent.getChildCount(); i++) {
            View view = mContent.getChildAt(i);
            view.setVisibility(i == position ? VISIBLE : GONE);
        }
        ((LayoutParams) mContent.getLayoutParams()).bottomMargin = mMenuAdapter.getBottomMargin(position);
        ((LayoutParams) mExpandLayout.getLayoutParams()).topMargin = mExpandMarginTop >= 0 ? mExpandMarginTop : mTabs.getHeight();
        ((TextView) mTabs.getChildAt(position)).setTextColor(Color.parseColor("#FF5534"));
        // The menu and mask appear at once in this stub, with no animation, unlike the library's
        // DropDownMenu, which animates the drop-down and its dimmed mask.
        mExpandLayout.setVisibility(VISIBLE);
        mExpandLayout.requestLayout();
    }
}
