/*
 * Builds a vertical layout of a 48dp bar (a 56dp left image, the title row, a 56dp right text
 * button) over a ViewPager that fills the rest. setViewPager supplies the fragments and titles. A
 * title click and a page swipe both go through NavViewUtils to recolor the titles and move the
 * line, which keeps the bar and the pager in step. The left and right buttons report to the one
 * OnClickTabBarListener, if one is set.
 */
package com.autozi.commonwidget.tabview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A title bar of tabs (a left button, the tab titles, a right text button) over a ViewPager of
 * fragments. Tapping a title shows its fragment; swiping moves the selection.
 */
public class TabView extends LinearLayout {

    /**
     * Shared with BaseNavView for the selected title and its line, and for unselected titles.
     */
    static final int COLOR_SELECTED = 0xffe4393c;
    static final int COLOR_NORMAL = 0xff333333;

    private final LinearLayout mBar;
    private final ImageView mLeftImg;
    private final BaseNavView mBaseNavView;
    private final TextView mRightImg;
    private final ViewPager mViewPager;
    /**
     * The same array the pager shows, kept so that getCurrentFragment can index it; null until
     * setViewPager.
     */
    private Fragment[] mFragments;
    private OnClickTabBarListener mListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        mBar = new LinearLayout(context);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImg = new ImageView(context);
        mLeftImg.setScaleType(ImageView.ScaleType.CENTER);
        // Invisible rather than gone, so it keeps its 56dp and the titles sit between two equal
        // side slots.
        mLeftImg.setVisibility(INVISIBLE);
        mLeftImg.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mBar.addView(mLeftImg, new LayoutParams((int) (56 * dp), -1));
        mBaseNavView = new BaseNavView(context);
        mBar.addView(mBaseNavView, new LayoutParams(0, -1, 1f));
        mRightImg = new TextView(context);
        mRightImg.setGravity(Gravity.CENTER);
        mRightImg.setTextColor(COLOR_NORMAL);
        mRightImg.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
        mBar.addView(mRightImg, new LayoutParams((int) (56 * dp), -1));
        addView(mBar, new LayoutParams(-1, (int) (48 * dp)));
        mViewPager = new ViewPager(context);
        // FragmentPagerAdapter places fragments in its container by id, so the pager needs a
        // unique one.
        mViewPager.setId(View.generateViewId());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NavViewUtils.startTranslateAnimation(position, mBaseNavView);
            }
        });
        addView(mViewPager, new LayoutParams(-1, 0, 1f));
    }

    public void setViewPager(FragmentManager fm, final Fragment[] fragments, List<String> tabNames) {
        mFragments = fragments;
        mBaseNavView.setTabs(tabNames, v -> {
            int index = (Integer) v.getTag();
            mViewPager.setCurrentItem(index);
            NavViewUtils.startTranslateAnimation(index, mBaseNavView);
        });
        // The page count follows the fragment array, not the title list.
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Marks the first title and puts the line under it to match the pager's first page; if the
        // titles are not measured yet, the line waits for layout.
        NavViewUtils.startTranslateAnimation(0, mBaseNavView);
    }

    public void setTabBarListener(OnClickTabBarListener listener) {
        mListener = listener;
    }

    public void setTabBarRightText(String text) {
        mRightImg.setText(text);
        // The right button is visible from the start but stays empty until this sets its text.
        mRightImg.setVisibility(VISIBLE);
    }

    public void setTabBarLeft(int drawableRes) {
        mLeftImg.setImageResource(drawableRes);
        mLeftImg.setVisibility(VISIBLE);
    }

    public void setTabBarBackground(int colorRes) {
        // Takes a color resource id, not a color value.
        mBar.setBackgroundColor(getResources().getColor(colorRes));
    }

    public TextView getmRightImg() {
        return mRightImg;
    }

    public BaseNavView getmBaseNavView() {
        return mBaseNavView;
    }

    public int getCurrentIndex() {
        return mViewPager.getCurrentItem();
    }

    public Fragment getCurrentFragment() {
        // Null before setViewPager; otherwise the fragment at the pager's current page.
        return mFragments == null ? null : mFragments[mViewPager.getCurrentItem()];
    }
}
