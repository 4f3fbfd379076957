/*
 * Hosts the order and return-order tabs of the trade documents screen, plus a toggle that switches
 * both between summary and detail mode. initNavBar fills the injected title and fragment lists,
 * links the tab indicator and attaches the pager adapter. The toggle broadcasts its current label
 * as a "change" message, which each IndentsFragment listens for.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import android.support.v4.app.Fragment;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySaleRecordBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel;
import com.elleto.autozibusiness.utils.NavBarUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 营销记录-交易单据
 */

public class SaleRecordActivity extends BaseActivity<ActivitySaleRecordBinding> {

    @Inject
    SaleRecordViewModel mViewModel;
    @Inject
    ArrayList<String> mTitles;
    @Inject
    ArrayList<Fragment> mFragments;
    @Inject
    FragmentPagerAdapter mPagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sale_record;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder().appComponent(getAppComponent()).activityComponent(getActivityComponent()).build().inject(this);
    }

    @Override
    protected void initViews() {
        mBinding.setViewModel(mViewModel);
        initNavBar();
    }

    private void initNavBar() {

        // Titles and fragments are added in the same order, so tab 0 is order type "10" and tab 1
        // is "20".
        mTitles.add("订货单");
        mTitles.add("退货单");

        mFragments.add(IndentsFragment.getInstance("10"));
        mFragments.add(IndentsFragment.getInstance("20"));

        NavBarUtils.setTabs(mBinding.magicIndicator, mTitles, mBinding.viewPager);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.setCurrentItem(0);

        mBinding.tvRight.setOnClickListener(v -> {
            // The label is sent before it flips, so it names the mode being switched to: tapping
            // "明细" puts the fragments into detail mode, and the label then shows "汇总" for the way
            // back.
            Messenger.getDefault().send(mBinding.tvRight.getText().toString(), "change");
            if ("明细" .equals(mBinding.tvRight.getText().toString())) {
                mBinding.tvRight.setText("汇总");
            } else {
                mBinding.tvRight.setText("明细");
            }
        });
    }
}
