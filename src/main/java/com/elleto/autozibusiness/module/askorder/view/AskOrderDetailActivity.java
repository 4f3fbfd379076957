/*
 * Shows one inquiry by binding the injected AskOrderDetailViewModel to the layout and giving its
 * part and goods adapters to the left and right recycler views. The view model owns the data and
 * both adapters. The activity passes the orderId extra to getData, once at start and again on each
 * pull. For order type "0" it edits a price in a dialog that writes straight into the Goods object
 * held by the goods adapter. initViews reads the injected fields, so it relies on initInjector
 * having run first.
 */
package com.elleto.autozibusiness.module.askorder.view;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityAskOrderDetailBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.askorder.model.AskOrderDetailBean;
import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.utils.RMB;

import javax.inject.Inject;

/**
 * One inquiry (extras orderId, orderType, orderChannel): the asking party, the car, the delivery
 * data, the asked parts (left) and the goods offered for the picked part (right). Tapping a goods
 * row asks for its price; save and quote send the prices. Pull to reload.
 */
public class AskOrderDetailActivity extends BaseActivity<ActivityAskOrderDetailBinding> {

    @Inject
    AskOrderDetailViewModel mViewModel;
    @Inject
    AppBar mAppBar;

    private String orderId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ask_order_detail;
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
        // Kept in a field because the refresh listener reloads with the same id later.
        orderId = getIntent().getStringExtra("orderId");
        mAppBar.setTitle("询价单详情");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        mBinding.setViewModel(mViewModel);
        mBinding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvRight.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLeft.setAdapter(mViewModel.getPartAdapter());
        mBinding.rvRight.setAdapter(mViewModel.getGoodsAdapter());
        mViewModel.setOrderType(getIntent().getStringExtra("orderType"));
        // Only type "0" gets the price dialog; any other type, or a missing extra, leaves the
        // goods rows read-only, matching setOrderType hiding the save and quote buttons.
        if ("0".equals(getIntent().getStringExtra("orderType"))) {
            mViewModel.getGoodsAdapter().setOnItemClickListener((adapter, view, position) ->
                    askPrice(mViewModel.getGoodsAdapter().getItem(position), position));
        }
        mBinding.refreshLayout.setOnRefreshListener(() -> {
            mViewModel.getData(orderId);
            // This runs right after the request is started, not when the reply arrives, so the
            // pull indicator hides at once.
            mBinding.refreshLayout.setRefreshing(false);
        });
        mViewModel.getData(orderId);
    }

    private void askPrice(AskOrderDetailBean.Goods goods, int position) {
        EditText etPrice = new EditText(this);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Digits and a decimal point only; the filter built by RMB.createInputFilter with 8 and 2
        // further limits what can be typed.
        etPrice.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        // Pre-fills the current price; setText with a null price leaves the box empty for an
        // unquoted goods.
        etPrice.setText(goods.price);
        new AlertDialog.Builder(this)
                .setTitle(goods.goodsName)
                .setView(etPrice)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The trimmed text replaces the price on the shared Goods object, so quote
                    // later reads it from the part list; an empty entry clears the price and the
                    // row falls back to the unquoted label.
                    goods.price = etPrice.getText().toString().trim();
                    // Only the edited row is redrawn; the other rows keep their views.
                    mViewModel.getGoodsAdapter().notifyItemChanged(position);
                })
                .show();
    }
}
