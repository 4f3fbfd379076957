/*
 * Shows the goods of one order to receive: the intent extras choose the title and the order the
 * view model loads, and the list pages through the view model's adapter. initViews passes the
 * extras to setParam before it wires the list and calls getData(true), so the first load already
 * knows its order. Load-more calls getData(false), and the bottom button asks the view model to
 * confirm the checked rows.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityInDetailBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InDetailVM;

import javax.inject.Inject;

/**
 * The goods of one order of the in list (extras type, wareHouseId, orderHeaderId, buyerId); the
 * bottom button handles the checked rows.
 */
public class InDetailActivity extends BaseActivity<ActivityInDetailBinding> {

    @Inject
    InDetailVM mVm;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_in_detail;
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
        String type = getIntent().getStringExtra("type");
        // Only type "0" gets the purchase receiving title; any other value, null included, gets
        // the return receiving title.
        mAppBar.setTitle("0".equals(type) ? "采购收货" : "退货收货");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        // A missing extra comes back as null and is passed on as it is.
        mVm.setParam(type, getIntent().getStringExtra("wareHouseId"), getIntent().getStringExtra("orderHeaderId"),
                getIntent().getStringExtra("buyerId"));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setOnLoadMoreListener(() -> mVm.getData(false), mBinding.recyclerView);
        mBinding.tvConfirm.setText("确认收货");
        mBinding.tvConfirm.setOnClickListener(v -> mVm.confirmChecked());
        // Runs last, after the adapter and load-more listener are in place; true is the same flag
        // a reload uses, as opposed to false on load-more.
        mVm.getData(true);
    }
}
