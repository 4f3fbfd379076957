/*
 * Shows one order header and its sub-orders for review, reading orderHeaderId and orderType from
 * the intent and leaving loading, selection and the pass/refuse requests to SaleOrderDetailVM.
 * Taps on a row's child views go through onRowClick, which changes that row object in place and
 * redraws its position. Warehouses are chosen through WareHouseFragment in the right drawer:
 * openDrawer saves the target row in mDrawerRow, and closeDrawer applies the choice to that row or
 * to the whole order. A "complete" message from the view model resets the select-all toggle, and
 * coming back from a sub-order's detail screen reloads the order.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySaleOrderDetailBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An order awaiting review with its sub-orders (extras orderHeaderId, orderType): select rows, set
 * quantities and warehouses, then pass or refuse them. The warehouse list opens in the right drawer.
 */
public class SaleOrderDetailActivity extends BaseActivity<ActivitySaleOrderDetailBinding> implements WareHouseFragment.WareHouseListener {

    @Inject
    SaleOrderDetailVM mVm;
    @Inject
    AppBar mAppBar;

    private String orderHeaderId;
    private String orderType;
    private WareHouseFragment wareHouseFragment;
    /** The sub-order whose warehouse the drawer is choosing; null for the whole order. */
    private SecondOrderBean.OrderListBean mDrawerRow;
    /**
     * Starts true, which matches the "取消全选" label that the "complete" handler also sets after each
     * load.
     */
    private boolean mAllSelected = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sale_order_detail;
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
        orderHeaderId = getIntent().getStringExtra("orderHeaderId");
        orderType = getIntent().getStringExtra("orderType");
        mAppBar.setTitle("10".equals(orderType) ? "销售单审核" : "退货单审核");
        mBinding.layoutAppbar.setAppbar(mAppBar);
        mBinding.setViewModel(mVm);
        mBinding.executePendingBindings();
        // Locked closed so a swipe cannot open the drawer; only openDrawer opens it, and it does
        // so after the fragment has its data.
        mBinding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mVm.setOrderType(orderType);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        // Child clicks of every row come here, and onRowClick ignores any item that is not a
        // sub-order row.
        mVm.getAdapter().setOnItemChildClickListener((adapter, view, position) -> onRowClick(view, position));

        // Flips the flag first and then sets the label to the action the next tap will perform, so
        // "全选" is shown while rows are cleared.
        mBinding.tvSelectAll.setOnClickListener(v -> {
            mAllSelected = !mAllSelected;
            if (mAllSelected) {
                mVm.selectAll();
            } else {
                mVm.clearAll();
            }
            mBinding.tvSelectAll.setText(mAllSelected ? "取消全选" : "全选");
        });
        mBinding.tvWareHouse.setOnClickListener(v -> {
            // A null mDrawerRow is passed here, which makes closeDrawer apply the chosen warehouse
            // to the whole order through setWareHouse.
            if (mVm.getSecondOrderBean() != null) {
                SecondOrderBean.ListBean head = mVm.getSecondOrderBean().list.get(0);
                openDrawer(1, head.warehouseId, head.stockList, null);
            }
        });
        mBinding.tvAgree.setOnClickListener(v -> {
            try {
                mVm.confirm(checkedRows());
            } catch (Exception e) {
            }
        });
        mBinding.tvRefuse.setOnClickListener(v -> {
            try {
                mVm.refuse(checkedRows());
            } catch (Exception e) {
            }
        });
        // "hide": the order has one sub-order left, which can't be deselected.
        Messenger.getDefault().register(this, "complete", String.class, s -> {
            // Each load starts with everything selected, so the flag and label are reset to match
            // whatever the previous toggling left.
            mAllSelected = true;
            mBinding.tvSelectAll.setText("取消全选");
            mBinding.tvSelectAll.setVisibility("hide".equals(s) ? View.GONE : View.VISIBLE);
        });
        // Called after the "complete" registration, so the message sent when this load ends has a
        // receiver.
        mVm.getData(orderHeaderId, orderType);
    }

    /**
     * Collects only type-2 items whose isChecked is set, in adapter order; the list is empty when
     * nothing is checked.
     */
    private List<SecondOrderBean.OrderListBean> checkedRows() {
        List<SecondOrderBean.OrderListBean> list = new ArrayList<>();
        for (MultipleItem item : mVm.getAdapter().getData()) {
            if (item.getItemType() == 2 && ((SecondOrderBean.OrderListBean) item.getData()).isChecked) {
                list.add((SecondOrderBean.OrderListBean) item.getData());
            }
        }
        return list;
    }

    private void onRowClick(View view, int position) {
        MultipleItem item = mVm.getAdapter().getData().get(position);
        if (item.getItemType() != 2) {
            return;
        }
        SecondOrderBean.OrderListBean row = (SecondOrderBean.OrderListBean) item.getData();
        try {
            switch (view.getId()) {
                case R.id.iv_checked:
                    row.isChecked = !row.isChecked;
                    // Passes the position minus one, the index counted past the first adapter
                    // item; for example, adapter position 3 becomes 2.
                    mVm.changeState(position - 1);
                    mVm.getAdapter().notifyItemChanged(position);
                    break;
                case R.id.tv_minus:
                    // The count never goes below 1, and it changes only when the row allows its
                    // confirmed quantity to be edited.
                    if (row.changeConfirmQuantityFlag && row.operateCount > 1) {
                        row.operateCount--;
                        mVm.getAdapter().notifyItemChanged(position);
                    }
                    break;
                case R.id.tv_plus:
                    if (row.changeConfirmQuantityFlag) {
                        // The cap is the smaller of the ordered quantity and the stock; for
                        // example, ordered 5 and stock 3 give a cap of 3, so a fourth tap shows
                        // the stock message, while ordered 2 and stock 4 show the ordered-quantity
                        // message. A null or non-numeric value throws NumberFormatException, which
                        // is caught below.
                        int max = Math.min(Integer.valueOf(row.orderingQuantity), Integer.valueOf(row.availableStock));
                        if (row.operateCount < max) {
                            row.operateCount++;
                            mVm.getAdapter().notifyItemChanged(position);
                        } else {
                            ToastUtils.showToast(max < Integer.valueOf(row.orderingQuantity) ? "发货数量不能大于库存量" : "发货数量不能大于订货量");
                        }
                    }
                    break;
                case R.id.tv_agree:
                    // The single row is wrapped in a list so that the same confirm and refuse
                    // calls used by the bottom buttons handle one sub-order.
                    mVm.confirm(Collections.singletonList(row));
                    break;
                case R.id.tv_refuse:
                    mVm.refuse(Collections.singletonList(row));
                    break;
                case R.id.layout_ware_house1:
                    // Passing the row makes closeDrawer apply the choice to this sub-order only,
                    // through setSingleWareHouse.
                    openDrawer(2, row.warehouseId, row.stockList, row);
                    break;
                case R.id.layout_header:
                case R.id.layout_good:
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", orderType);
                    bundle.putBoolean("isRecord", false);
                    bundle.putInt("num", row.operateCount);
                    bundle.putString("warehouseId", row.warehouseId);
                    bundle.putString("proOrderType", row.proOrderType);
                    // Request code 1000 is the one onActivityResult checks before reloading the
                    // order.
                    bundle.putSerializable("order", row.convertOrder(orderHeaderId));
                    NavigateUtils.startActivityForResult(OrderInfoActivity.class, 1000, bundle);
                    break;
            }
        } catch (Exception e) {
            // Any exception from the cases above, such as the quantity parsing, ends in this one
            // toast.
            ToastUtils.showToast("操作失败");
        }
    }

    /**
     * The fragment is created once and reused. mDrawerRow is set before the drawer opens, so the
     * later closeDrawer call knows whether the choice is for one row or for the whole order.
     */
    private void openDrawer(int type, String wareHouseId, ArrayList<SecondOrderBean.GgcStockBean> stockList, SecondOrderBean.OrderListBean row) {
        if (wareHouseFragment == null) {
            wareHouseFragment = WareHouseFragment.newsInstance();
        }
        mDrawerRow = row;
        wareHouseFragment.setWaraHomeType(type, wareHouseId);
        wareHouseFragment.setData(stockList);
        getSupportFragmentManager().beginTransaction().replace(R.id.flayout_container, wareHouseFragment).commit();
        mBinding.layoutDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void closeDrawer(SecondOrderBean.GgcStockBean bean) {
        mBinding.layoutDrawer.closeDrawer(Gravity.RIGHT);
        // A null bean means the drawer was dismissed without a choice, so it closes and nothing is
        // changed.
        if (bean == null) {
            return;
        }
        if (mDrawerRow == null) {
            mVm.setWareHouse(bean);
        } else {
            mVm.setSingleWareHouse(mDrawerRow, bean);
        }
    }

    /**
     * A sub-order handled on its own detail screen changes the order: reload it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order is reloaded whatever the result code, including when the detail screen was
        // simply backed out of.
        if (requestCode == 1000) {
            mVm.getData(orderHeaderId, orderType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every registration this activity made with the Messenger, so the "complete"
        // handler no longer holds or updates a destroyed screen.
        Messenger.getDefault().unregister(this);
    }
}
