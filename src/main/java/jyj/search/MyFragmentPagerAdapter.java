/*
 * Backs a ViewPager with a fixed array. FragmentPagerAdapter calls getItem only for a position
 * that has no fragment yet, so each array element is handed over once and then kept by the
 * FragmentManager.
 */
package jyj.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 固定页面的 ViewPager 适配器：第 i 页就是数组里的第 i 个 Fragment。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's array is kept by reference, not copied.
     */
    private final Fragment[] fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
