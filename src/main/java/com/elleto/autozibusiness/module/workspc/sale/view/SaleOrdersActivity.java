/*
 * Builds the order-review screen. Fields are injected through the common component first.
 * initViews then reads the intent extras and appends the chosen VerifyOrdersFragment pages and
 * their titles to the injected mTitles and mFragments in step, so tab i names page i. It then
 * wires tabs and pager and opens the requested page. When the detail screen comes back with
 * RESULT_OK, onActivityResult asks every attached page to reload.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySaleOrdersBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrdersVM;
import com.elleto.autozibusiness.utils.NavBarUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Orders awaiting review: a sale-order page (type "10", status "110") when extra "order" is true and
 * a return page (type "20", status "210") when "returnOrder" is true; "index" 0 opens the sale page,
 * 1 the return page. Without extras both pages show.
 */
public class SaleOrdersActivity extends BaseActivity<ActivitySaleOrdersBinding> {

    @Inject
    SaleOrdersVM mVm;
    @Inject
    AppBar mAppBar;
    @Inject
    ArrayList<String> mTitles;
    @Inject
    ArrayList<Fragment> mFragments;
    @Inject
    FragmentPagerAdapter mPagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sale_orders;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all both flags are true, and a bundle without the key also counts as
        // true, so a caller hides a page only by passing false.
        boolean order = bundle == null || bundle.getBoolean("order", true);
        boolean returnOrder = bundle == null || bundle.getBoolean("returnOrder", true);
        int index = bundle == null ? 0 : bundle.getInt("index", 0);

        mAppBar.setTitle("订单审核");
        mBinding.layoutAppbar.setAppbar(mAppBar);

        int current = 0;
        if (order) {
            mTitles.add("销售单");
            mFragments.add(VerifyOrdersFragment.getInstance("10", "110"));
        }
        if (returnOrder) {
            if (index == 1) {
                // The return page sits after however many pages came before it: 1 with the sale
                // page, 0 without it, so index 1 with order false still opens position 0.
                current = mFragments.size();
            }
            mTitles.add("退货单");
            mFragments.add(VerifyOrdersFragment.getInstance("20", "210"));
        }
        NavBarUtils.setTabs(mBinding.magicIndicator, mTitles, mBinding.viewPager);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // Selected after the adapter is set, since a ViewPager without an adapter has no pages to
        // move to.
        mBinding.viewPager.setCurrentItem(current);
    }

    /**
     * The detail screen reports a handled order with RESULT_OK: the pages reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            for (Fragment fragment : mFragments) {
                // Pages never attached are skipped; the cast holds for every page initViews adds.
                if (fragment.isAdded()) {
                    ((VerifyOrdersFragment) fragment).requestData();
                }
            }
        }
    }
}
