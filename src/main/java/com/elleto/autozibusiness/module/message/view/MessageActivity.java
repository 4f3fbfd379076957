/*
 * Shows a three-page ViewPager with a tab bar holding MessageFragment, SessionListFragment and
 * NoticationCenterFragment. It tracks the current page and shows ibContact only on page 1. After
 * the first resume, it reloads page 0 whenever that page is current. setIndex and setBackVisiable
 * let a host pick the start page and the back button.
 */
package com.elleto.autozibusiness.module.message.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityMessageBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;
import com.elleto.autozibusiness.module.yxim.ui.SessionListFragment;
import com.elleto.autozibusiness.utils.NavBarUtils;
import com.elnelin.message.NoticationCenterFragment;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MessageActivity extends BaseFragment<ActivityMessageBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    public static MessageActivity getInstance() {
        MessageActivity messageActivity = new MessageActivity();
        return messageActivity;
    }

    MessageViewModel mViewModel;

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // setBackVisiable reads mViewModel, so it works only once this line has run.
        mViewModel = new MessageViewModel(null, null);
        mBinding.setViewModel(mViewModel);
        initNavBar();
        // The page listener is attached in initNavBar before this call, so a non-zero mIndex also
        // updates mPosition and ibContact through onPageSelected.
        mBinding.viewPager.setCurrentItem(mIndex);
    }

    FragmentPagerAdapter mPagerAdapter;
    ArrayList<String> mTitles;
    ArrayList<Fragment> mFragments;

    private void initNavBar() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mTitles, mFragments);

        // Titles and fragments must stay in the same order, because the tabs, the pages and
        // onResume all index them by position.
        mTitles.add("管理消息");
        mTitles.add("聊天消息");
        mTitles.add("商城消息");

        mFragments.add(new MessageFragment());
        mFragments.add(new SessionListFragment());
        mFragments.add(new NoticationCenterFragment());
        NavBarUtils.setTabs(mBinding.magicIndicator, true, mTitles, mBinding.viewPager);

        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // INVISIBLE keeps the button's space on the other pages.
                mBinding.ibContact.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private boolean isResume = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the pages were just built. The cast holds because
        // initNavBar puts MessageFragment at index 0.
        if (isResume) {
            if (mPosition == 0) {
                MessageFragment fragment = (MessageFragment) mFragments.get(mPosition);
                fragment.requestData();
            }
        }
        isResume = true;
    }

    /**
     * Stays 0 until onPageSelected reports another page.
     */
    private int mPosition;

    public void setBackVisiable(int back) {
        mViewModel.leftViewVisiable.set(back);
    }

    private int mIndex = 0;

    /**
     * Stores the index for initViews to apply, and moves the pager at once if it already exists.
     */
    public void setIndex(int index) {
        mIndex = index;
        if (mBinding.viewPager != null)
            mBinding.viewPager.setCurrentItem(mIndex);
    }
}
