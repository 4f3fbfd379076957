/*
 * Backs a view pager with a fixed list of fragments. The position indexes the fragment list, the
 * page count is the fragment count, and titles come from a parallel list at the same position.
 */
package com.elleto.autozibusiness.module.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Pages of a view pager from a list of fragments, titled from a list of titles. */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments. A page past the end of the titles gets null: with
        // three fragments and two titles, page 2 has no title.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
