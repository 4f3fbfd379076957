/*
 * Screen for the goods of one dispatch order. It reads the order keys from the launching intent
 * and hands them to OutDetailVM. It then puts the view model's adapter into a paged list and sends
 * the bottom button to confirmChecked. The first page is requested last, after the list and its
 * load-more listener are in place.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityOutDetailBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutDetailVM;

import javax.inject.Inject;

/**
 * The goods of one order of the out list (extras type, wareHouseId, orderHeaderId, buyerId); the
 * bottom button handles the checked rows.
 */
public class OutDetailActivity extends BaseActivity<ActivityOutDetailBinding> {

    @Inject
    OutDetailVM mVm;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_out_detail;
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
        // Type "0" gets the purchase-return title; any other value, including a missing extra
        // (null), gets the sale-shipping title.
        mAppBar.setTitle("0".equals(type) ? "采购退货" : "销售发货");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        // orderAddress is only used by the sale-order request; purchase-return rows open this
        // screen with an empty one.
        mVm.setParam(type, getIntent().getStringExtra("wareHouseId"), getIntent().getStringExtra("orderHeaderId"),
                getIntent().getStringExtra("buyerId"), getIntent().getStringExtra("orderAddress"));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        // Reaching the end of the list asks for the next page (refresh false); the view model
        // keeps the page counter.
        mVm.getAdapter().setOnLoadMoreListener(() -> mVm.getData(false), mBinding.recyclerView);
        mBinding.tvConfirm.setText("确认发货");
        mBinding.tvConfirm.setOnClickListener(v -> mVm.confirmChecked());
        mVm.getData(true);
    }
}
