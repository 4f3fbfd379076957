package com.melnolio.view;

import android.support.v4.app.Fragment;

import base.lib.adatper.FragmentPagerAdapter;
import base.lib.util.NavBarUtils;

import com.base.BaseFragment;
import com.melnolio.PromotionInformationFragment;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragFindBinding;

import java.util.ArrayList;

/**
 * Shows two tabbed child pages, titled "技术资料" and "行业资讯", in a pager that is driven by an
 * indicator bar. initViews calls setViewPager, which fills the parallel title and fragment lists
 * and gives both to the pager adapter and the tab helper.
 */
public class FindFragment extends BaseFragment<MallFragFindBinding>{
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter;
    public FindFragment() {
    }

    public static Fragment getInstance(){
        return new FindFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_find;
    }

    @Override
    protected void initViews() {
        setViewPager();
    }

    private void setViewPager() {
        // Titles and fragments are paired by index, so each title must be added in the same order
        // as its fragment.
        mTitles.add("技术资料");
        mTitles.add("行业资讯");
        mFragments.add(FindContentFragment.getInstance());
        mFragments.add(PromotionInformationFragment.newInstance(1));
        // The child fragment manager is used because these pages are nested inside this fragment,
        // not inside the activity.
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(),mTitles,mFragments);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // The indicator is given the same title list and pager, so its tabs line up with the
        // adapter's pages.
        NavBarUtils.setTabs(mBinding.magicIndicator,true,mTitles,mBinding.viewPager);
    }

}
