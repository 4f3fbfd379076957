/*
 * Holds the state and requests behind the goods list of one order being received. setParam stores
 * the order keys, and getData pages the order's rows into one shared adapter. A row's child clicks
 * either edit that row (check mark, normal count) or confirm it alone, while confirmChecked
 * confirms every checked row. Both ways pass through confirm, which builds comma-joined id lists
 * and finishes the current activity on a successful reply.
 */
package com.elleto.autozibusiness.module.workspc.depot.viewmodel;

import android.text.TextUtils;

import base.lib.util.ActivityManager;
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
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesInDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one order to receive. Type "0": a direct purchase (rows of type 1, confirmed with
 * confirmDirectPurchase); type "1": a returned sale order (rows of type 2 with the count of normal
 * items, confirmed with addMobileReturnOrder, the damaged counts as imperfections).
 */
public class InDetailVM extends BaseViewModel {

    /**
     * One adapter for both types; the int given to each MultipleItem (1 or 2) marks which bean the
     * row wraps.
     */
    private StorageDatailAdapter mAdapter = new StorageDatailAdapter(new ArrayList<>());
    private String mType;
    private String mWareHouseId;
    private String mOrderHeaderId;
    private String mBuyerId;
    /**
     * Next page to request: reset to 1 on refresh and increased only after a page has been shown.
     */
    private int pageNo = 1;

    public InDetailVM(RequestApi requestApi) {
        super(requestApi);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row beans are edited in place, so each change stays until confirm reads it; every
            // edit is followed by notifyItemChanged to redraw just that row.
            Object data = mAdapter.getItem(position).getData();
            switch (view.getId()) {
                case R.id.iv_checked:
                    if (data instanceof SalesInDetailBean.ListBean) {
                        ((SalesInDetailBean.ListBean) data).isChecked = !((SalesInDetailBean.ListBean) data).isChecked;
                    } else {
                        ((PurchaseInDetailBean.ListBean) data).isChecked = !((PurchaseInDetailBean.ListBean) data).isChecked;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.tv_minus:
                    PurchaseInDetailBean.ListBean minus = (PurchaseInDetailBean.ListBean) data;
                    // The normal count never drops below 0; at 0 a minus tap does nothing.
                    if (minus.normal > 0) {
                        minus.normal--;
                        mAdapter.notifyItemChanged(position);
                    }
                    break;
                case R.id.tv_plus:
                    PurchaseInDetailBean.ListBean plus = (PurchaseInDetailBean.ListBean) data;
                    // Normal is capped at orderingQuantity: with 5 ordered and normal already 5, a
                    // plus tap shows the toast instead of reaching 6.
                    if (plus.normal < plus.orderingQuantity) {
                        plus.normal++;
                        mAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showToast("正常品不能大于退货量");
                    }
                    break;
                case R.id.tv_receive:
                    // The row's own button confirms just this row through the same path as the
                    // bottom button.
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
    public void setParam(String type, String wareHouseId, String orderHeaderId, String buyerId) {
        mType = type;
        mWareHouseId = wareHouseId;
        mOrderHeaderId = orderHeaderId;
        mBuyerId = buyerId;
    }

    public void getData(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        // Only "1" selects the return branch; any other type, null included, takes the
        // direct-purchase branch.
        if ("1".equals(mType)) {
            // This branch filters by page, warehouse and buyer; the order header id is not sent
            // here.
            mRequestApi.listMobileReturnOrderDetail(HttpParams.listMobileReturnOrderDetail(pageNo, mWareHouseId, "", mBuyerId, ""))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<PurchaseInDetailBean>())
                    .subscribe(new ProgressSubscriber<PurchaseInDetailBean>() {
                        @Override
                        public void onNext(PurchaseInDetailBean bean) {
                            List<MultipleItem> items = new ArrayList<>();
                            for (PurchaseInDetailBean.ListBean item : bean.list) {
                                // all items count as normal until the user says otherwise
                                item.normal = item.orderingQuantity;
                                // Every row starts checked, so the bottom button confirms the
                                // whole loaded list unless rows are unticked.
                                item.isChecked = true;
                                items.add(new MultipleItem(2, item));
                            }
                            show(items);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // pageNo is left as it was, since show was never reached, so the next
                            // load asks for the same page again.
                            mAdapter.loadMoreFail();
                        }
                    });
        } else {
            mRequestApi.listDirectPurchaseDetail(HttpParams.listDirectPurchaseDetail(pageNo, mWareHouseId, mOrderHeaderId, ""))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<SalesInDetailBean>())
                    .subscribe(new ProgressSubscriber<SalesInDetailBean>() {
                        @Override
                        public void onNext(SalesInDetailBean bean) {
                            List<MultipleItem> items = new ArrayList<>();
                            for (SalesInDetailBean.ListBean item : bean.list) {
                                item.isChecked = true;
                                items.add(new MultipleItem(1, item));
                            }
                            show(items);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mAdapter.loadMoreFail();
                        }
                    });
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A page with fewer than 10 rows counts as
     * the last and turns load-more off: 10 rows keep it on and move pageNo from 1 to 2, while 7
     * rows end paging.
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

    /** Receives the checked rows. */
    public void confirmChecked() {
        // Walks the adapter's whole list, so checked rows from every loaded page are included.
        List<Object> list = new ArrayList<>();
        for (MultipleItem item : mAdapter.getData()) {
            Object data = item.getData();
            if ((data instanceof SalesInDetailBean.ListBean && ((SalesInDetailBean.ListBean) data).isChecked)
                    || (data instanceof PurchaseInDetailBean.ListBean && ((PurchaseInDetailBean.ListBean) data).isChecked)) {
                list.add(data);
            }
        }
        confirm(list);
    }

    private void confirm(List<Object> rows) {
        // An empty selection stops here with a toast, and no request is made.
        if (rows.isEmpty()) {
            ToastUtils.showToast("请选择商品！");
            return;
        }
        List<String> ids = new ArrayList<>();
        List<String> damages = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof SalesInDetailBean.ListBean) {
                ids.add(((SalesInDetailBean.ListBean) row).salesOrderId);
            } else {
                PurchaseInDetailBean.ListBean bean = (PurchaseInDetailBean.ListBean) row;
                ids.add(bean.orderId);
                // The damaged count is ordered minus normal: 5 ordered with 3 normal sends "2".
                // ids and damages are filled in the same order, so the two joined strings line up
                // entry by entry.
                damages.add((bean.orderingQuantity - bean.normal) + "");
            }
        }
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getStatus().isSuccess()) {
                    ToastUtils.showToast("收货成功");
                    // On success the activity returned by ActivityManager.getActivity() is
                    // finished; on failure the server's message is shown and the screen stays.
                    ActivityManager.getActivity().finish();
                } else {
                    ToastUtils.showToast(result.getStatus().getMsg());
                }
            }
        };
        if ("1".equals(mType)) {
            // Both lists are sent as comma-joined strings, e.g. ids "a,b" with damaged counts
            // "0,2".
            mRequestApi.addMobileReturnOrder(HttpParams.addMobileReturnOrder(TextUtils.join(",", ids), TextUtils.join(",", damages)))
                    .compose(RetrofitService.applySchedulers()).subscribe(subscriber);
        } else {
            // businessType 1: one order received, 2: several received together
            mRequestApi.confirmDirectPurchase(HttpParams.confirmDirectPurchase(mWareHouseId, mOrderHeaderId, ids.size() > 1 ? "2" : "1", TextUtils.join(",", ids)))
                    .compose(RetrofitService.applySchedulers()).subscribe(subscriber);
        }
    }
}
