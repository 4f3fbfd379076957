/*
 * Hosts the purchase order list in a ViewPager with one all-status tab. It reads the order type
 * and start page from the intent extras and creates one OrderFragment with an empty status filter
 * and that type. It then hands the titles and fragments to FragmentPagerAdapter. The two lists are
 * parallel, so a new tab needs an entry in both at the same index.
 */
package com.elleto.autozibusiness.module.order.view;

import android.os.Bundle;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityOrderBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;

import java.util.ArrayList;

import android.support.v4.app.Fragment;

/**
 * Purchase (B2R) orders of the type given in extra "flag", all statuses. Extra "index" is the page
 * to show.
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order;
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
        initToolBar(mBinding.layoutAppbar, new AppBar("采购订单"));
        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing flag both give an empty order type rather than null.
        String flag = extras == null ? "" : extras.getString("flag", "");
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        // The empty orderStatus is what makes this tab cover every status.
        fragments.add(OrderFragment.getInstance("", flag));
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        int index = extras == null ? 0 : extras.getInt("index", 0);
        // Caps the requested page at the last tab: with one fragment, index 5 becomes min(5, 0) =
        // 0. A negative index is not raised here and reaches the ViewPager unchanged.
        mBinding.viewPager.setCurrentItem(Math.min(index, fragments.size() - 1));
    }
}
