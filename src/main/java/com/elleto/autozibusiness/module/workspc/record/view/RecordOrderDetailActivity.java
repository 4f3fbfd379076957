/*
 * Shows the lines of one sales order or return order, found by the header id and order type passed
 * in the starting intent, and opens a line's details on tap. After injection, initViews sets the
 * title from the order type, binds the view model's adapter, asks the view model to load the data,
 * and sends child taps on layout_item to OrderInfoActivity.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import android.os.Bundle;

import base.lib.util.NavigateUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityRecordOrderDetailBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

import javax.inject.Inject;

/**
 * 营销记录-电子订单--订单详情
 */

public class RecordOrderDetailActivity extends BaseActivity<ActivityRecordOrderDetailBinding> {

    @Inject
    RecordOrderDetailVM mVM;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_order_detail;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        String orderHeaderId = getIntent().getExtras().getString("orderHeaderId");
        String orderType = getIntent().getExtras().getString("orderType");
        // Only order type "10" gets the order title; every other value, including null, gets the
        // return-order title.
        mAppBar.setTitle("10".equals(orderType) ? "销售订单详情" : "销售退单详情");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        mBinding.setViewModel(mVM);
        mBinding.rvSaleOrder.setHasFixedSize(true);
        mBinding.rvSaleOrder.setAdapter(mVM.getAdapter());
        mVM.getData(orderHeaderId, orderType);
        mVM.getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_item){//父项
                // The tapped item's data is assumed to be a SecondOrderBean.OrderListBean, and
                // convertOrder gets the parent header id because the line alone does not carry it.
                SecondOrderBean.OrderListBean listBean = (SecondOrderBean.OrderListBean) ((MultipleItem)adapter.getData().get(position)).getData();
                Bundle bundle = new Bundle();
                bundle.putString("orderType", orderType);
                bundle.putBoolean("isRecord", true);
                bundle.putSerializable("order", listBean.convertOrder(orderHeaderId));
                NavigateUtils.startActivityForResult(OrderInfoActivity.class, 1000, bundle);
            }
        });
    }

}
