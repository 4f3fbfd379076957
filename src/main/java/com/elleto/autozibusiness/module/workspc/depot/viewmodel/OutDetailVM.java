/*
 * Holds the state and requests behind the goods list of one order being dispatched. setParam
 * stores the order keys, and getData pages rows into one shared adapter with every row checked. A
 * row's button, or confirmChecked, hands rows to confirm. For sale orders confirm first collects
 * carrier details in a dialog and sends them with the joined ids; for returns it confirms at once.
 * Either reply shows a toast and, on success, finishes the current activity.
 */
package com.elleto.autozibusiness.module.workspc.depot.viewmodel;

import android.text.TextUtils;

import base.lib.util.ActivityManager;
import base.lib.util.AppFormatUtil;
import base.lib.util.ToastUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.depot.adapter.StorageDatailAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseOutDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one order to dispatch. Type "0": a purchase return (rows of type 4, confirmed with
 * confirmDirectPurchase, business type 4); type "1": a sale order (rows of type 3, shipped with
 * addMobileSalesOrder after the carrier dialog).
 */
public class OutDetailVM extends BaseViewModel {

    /**
     * One adapter for both types; MultipleItem type 3 marks sale rows and 4 marks return rows.
     */
    private StorageDatailAdapter mAdapter = new StorageDatailAdapter(new ArrayList<>());
    private String mType;
    private String mWareHouseId;
    private String mOrderHeaderId;
    private String mBuyerId;
    private String mOrderAddress;
    /**
     * Next page to request: reset to 1 on refresh and increased only after a page has been shown.
     */
    private int pageNo = 1;
    /**
     * Created on the first sale-order confirm and reused after that; its listener reads mOrderIds
     * rather than a captured list.
     */
    private ConfirmDialog mDialog;
    /**
     * Comma-joined ids from the latest confirm call; shared with the dialog listener, which is set
     * only once.
     */
    private String mOrderIds;

    public OutDetailVM(RequestApi requestApi) {
        super(requestApi);
        // The check mark is flipped on the bean itself, so confirmChecked later sees the change.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Object data = mAdapter.getItem(position).getData();
            switch (view.getId()) {
                case R.id.iv_checked:
                    if (data instanceof SalesOutDetailBean.ListBean) {
                        ((SalesOutDetailBean.ListBean) data).isChecked = !((SalesOutDetailBean.ListBean) data).isChecked;
                    } else {
                        ((PurchaseOutDetailBean.ListBean) data).isChecked = !((PurchaseOutDetailBean.ListBean) data).isChecked;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                // The row's own button dispatches just this row through the same path as the
                // bottom button.
                case R.id.tv_receive:
                    List<Object> one = new ArrayList<>();
                    one.add(data);
                    confirm(one);
                    break;
            }
        });
    }

    public StorageDatailAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Must be called before getData and confirm, which read these fields on every request.
     */
    public void setParam(String type, String wareHouseId, String orderHeaderId, String buyerId, String orderAddress) {
        mType = type;
        mWareHouseId = wareHouseId;
        mOrderHeaderId = orderHeaderId;
        mBuyerId = buyerId;
        mOrderAddress = orderAddress;
    }

    public void getData(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        if ("1".equals(mType)) {
            // Sale rows are filtered by page, warehouse, order address and buyer; the order header
            // id is not sent on this branch.
            mRequestApi.listMobileSalesOrderDetail(HttpParams.listMobileReturnOrderDetail(pageNo, mWareHouseId, mOrderAddress, mBuyerId, ""))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<SalesOutDetailBean>())
                    .subscribe(new ProgressSubscriber<SalesOutDetailBean>() {
                        @Override
                        public void onNext(SalesOutDetailBean bean) {
                            List<MultipleItem> items = new ArrayList<>();
                            for (SalesOutDetailBean.ListBean item : bean.list) {
                                item.isChecked = true;
                                items.add(new MultipleItem(3, item));
                            }
                            show(items);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mAdapter.loadMoreFail();
                        }
                    });
        } else {
            // Return rows are looked up by page, warehouse and order header id.
            mRequestApi.directPurchaseDetailReturn(HttpParams.listDirectPurchaseDetail(pageNo, mWareHouseId, mOrderHeaderId, ""))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<PurchaseOutDetailBean>())
                    .subscribe(new ProgressSubscriber<PurchaseOutDetailBean>() {
                        @Override
                        public void onNext(PurchaseOutDetailBean bean) {
                            List<MultipleItem> items = new ArrayList<>();
                            for (PurchaseOutDetailBean.ListBean item : bean.list) {
                                item.isChecked = true;
                                items.add(new MultipleItem(4, item));
                            }
                            show(items);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // pageNo is left as it was, so the next load retries the same page.
                            mAdapter.loadMoreFail();
                        }
                    });
        }
    }

    /**
     * Page 1 replaces the list and later pages append. Fewer than 10 rows marks the last page: 9
     * rows turn load-more off, 10 rows keep it on and advance pageNo.
     */
    private void show(List<MultipleItem> items) {
        if (pageNo == 1) {
            mAdapter.setNewData(items);
        } else {
            mAdapter.addData(items);
        }
        if (items.size() < 10) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
        pageNo++;
    }

    /** Dispatches the checked rows. */
    public void confirmChecked() {
        // Walks the adapter's whole list, so checked rows from every loaded page are sent.
        List<Object> list = new ArrayList<>();
        for (MultipleItem item : mAdapter.getData()) {
            Object data = item.getData();
            if ((data instanceof SalesOutDetailBean.ListBean && ((SalesOutDetailBean.ListBean) data).isChecked)
                    || (data instanceof PurchaseOutDetailBean.ListBean && ((PurchaseOutDetailBean.ListBean) data).isChecked)) {
                list.add(data);
            }
        }
        confirm(list);
    }

    private void confirm(List<Object> rows) {
        // An empty selection stops here with a toast, before any dialog or request.
        if (rows.isEmpty()) {
            ToastUtils.showToast("请选择商品！");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            // Sale rows contribute orderId and return rows contribute salesOrderId; any other bean
            // type would fail the cast.
            ids.add(row instanceof SalesOutDetailBean.ListBean ? ((SalesOutDetailBean.ListBean) row).orderId
                    : ((PurchaseOutDetailBean.ListBean) row).salesOrderId);
        }
        // Kept in a field because the dialog listener is set only once and must send the ids of
        // the latest call, not the first.
        mOrderIds = TextUtils.join(",", ids);
        if ("1".equals(mType)) {
            if (mDialog == null) {
                mDialog = new ConfirmDialog(ActivityManager.getActivity());
                mDialog.setOnConfirmListener((company, code, money) -> {
                    // An empty amount is accepted; a non-empty one must pass isNumberDecimal, or
                    // the dialog stays open with a toast.
                    if (!TextUtils.isEmpty(money) && !AppFormatUtil.isNumberDecimal(money)) {
                        ToastUtils.showToast("请输入正确格式的金额");
                        return;
                    }
                    // The dialog closes before the request, so a failed reply leaves the screen
                    // open with the dialog gone; the next confirm shows it again.
                    mDialog.dismiss();
                    mRequestApi.addMobileSalesOrder(HttpParams.addMobileSalesOrder(mOrderIds, company, code, money))
                            .compose(RetrofitService.applySchedulers()).subscribe(doneSubscriber());
                });
            }
            mDialog.show();
        } else {
            // Business type "4" is sent with the warehouse, order header and joined ids; the
            // receiving screen uses "1" or "2" on the same call.
            mRequestApi.confirmDirectPurchase(HttpParams.confirmDirectPurchase(mWareHouseId, mOrderHeaderId, "4", mOrderIds))
                    .compose(RetrofitService.applySchedulers()).subscribe(doneSubscriber());
        }
    }

    /**
     * A new subscriber is made for each request, so several confirms never share one subscription.
     */
    private ProgressSubscriber<HttpResult> doneSubscriber() {
        return new ProgressSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getStatus().isSuccess()) {
                    ToastUtils.showToast("发货成功");
                    ActivityManager.getActivity().finish();
                } else {
                    ToastUtils.showToast(result.getStatus().getMsg());
                }
            }
        };
    }
}
