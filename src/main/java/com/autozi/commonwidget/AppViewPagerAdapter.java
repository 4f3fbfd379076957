/*
 * Pages are views that serve as their own keys. Destroyed pages go into a list, and
 * instantiateItem hands the most recently removed one to getView.
 */
package com.autozi.commonwidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter with a ListView-like getView: removed pages are kept and handed back as
 * convertView. Pages are rebuilt on notifyDataSetChanged.
 */
public abstract class AppViewPagerAdapter extends PagerAdapter {

    protected Context context;
    private List<?> mData;
    private final List<View> mRecycled = new ArrayList<>();

    public AppViewPagerAdapter() {
    }

    public AppViewPagerAdapter(Context context, List<?> data) {
        this.context = context;
        this.mData = data;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the last removed page, whatever position it showed, so getView must rebind every
        // field.
        View convert = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
        View view = getView(position, convert, container);
        // getView may return a view still attached elsewhere, and it is detached first because
        // addView refuses a view that has a parent.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mRecycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone on notifyDataSetChanged, so all are destroyed and rebuilt,
        // which refills the recycle list.
        return POSITION_NONE;
    }
}
