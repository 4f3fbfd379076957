/*
 * Serves a fixed list of fragments as ViewPager pages, with a title for each page taken from the
 * parallel titles list at the same index.
 */
package base.lib.adatper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments, each with its title.
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        // Both lists are kept as passed, not copied.
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a matching title, because titles is null or shorter than the fragments,
        // shows no title.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
