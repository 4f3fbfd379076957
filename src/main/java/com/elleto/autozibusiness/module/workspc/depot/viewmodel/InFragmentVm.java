/*
 * Two adapters are kept, and getAdapter picks one by mType, so setType must come before the
 * adapter is first read. getData pages the chosen list with one shared pageNo. Each reply or
 * failure ends with an "in_complete" message so the page can stop refreshing. Tapping a row's
 * button sends that order's keys on to InDetailActivity.
 */
package com.elleto.autozibusiness.module.workspc.depot.viewmodel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import base.lib.util.NavigateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.workspc.depot.adapter.PurchaseAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesInBean;
import com.elleto.autozibusiness.module.workspc.depot.view.InDetailActivity;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

/**
 * One page of the receiving screen for one warehouse: type "0" lists the direct purchases to
 * receive (listDirectPurchase), type "1" the returned sale orders (listMobileReturnOrder). The
 * row's button opens InDetailActivity.
 */
public class InFragmentVm extends BaseViewModel {

    /**
     * Passed to applySchedulers2 after a cast to LazyLoadFragment, so the fragment given to the
     * constructor must be one.
     */
    private Fragment mFragment;
    /**
     * Defaults to "0", so without setType the purchase adapter and the listDirectPurchase request
     * are used.
     */
    private String mType = "0";
    private String mWareHouseId;
    /**
     * One counter serves both adapters; it grows only after a reply has been shown.
     */
    private int pageNo = 1;

    /**
     * Filled and shown for type "1".
     */
    private PurchaseAdapter mReturnAdapter = new PurchaseAdapter();

    /**
     * Rows for type "0": the address block is hidden, and only the row's tv_receive reports child
     * clicks.
     */
    private BaseQuickAdapter<SalesInBean.ListBean, BaseViewHolder> mPurchaseAdapter =
            new BaseQuickAdapter<SalesInBean.ListBean, BaseViewHolder>(R.layout.item_purchase_order) {
                @Override
                protected void convert(BaseViewHolder helper, SalesInBean.ListBean item) {
                    helper.setText(R.id.tv_buyUserName, item.buyerName);
                    helper.setText(R.id.tv_connector, item.connector + " " + item.mobile);
                    helper.setGone(R.id.layout_address, false);
                    helper.setText(R.id.tv_salesNum, item.salesNum + "");
                    helper.setText(R.id.tv_goods_num, item.quantityNum + "");
                    helper.addOnClickListener(R.id.tv_receive);
                }
            };

    public InFragmentVm(RequestApi requestApi, Fragment fragment) {
        super(requestApi);
        mFragment = fragment;
        mReturnAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PurchaseInBean.ListBean bean = mReturnAdapter.getItem(position);
            openDetail(bean.orderHeaderId, bean.buyerId);
        });
        // convert registers only tv_receive as a child click view, so this fires just for that
        // button.
        mPurchaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SalesInBean.ListBean bean = mPurchaseAdapter.getItem(position);
            openDetail(bean.orderHeaderId, bean.buyerId);
        });
    }

    public void setType(String type) {
        mType = type;
    }

    public void setWareHouseId(String wareHouseId) {
        mWareHouseId = wareHouseId;
    }

    public BaseQuickAdapter getAdapter() {
        // Which adapter is returned depends on mType at the moment of the call.
        return "1".equals(mType) ? mReturnAdapter : mPurchaseAdapter;
    }

    private void openDetail(String orderHeaderId, String buyerId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);
        bundle.putString("wareHouseId", mWareHouseId);
        bundle.putString("orderHeaderId", orderHeaderId);
        bundle.putString("buyerId", buyerId);
        // Starts the detail screen for a result with request code 1000. The bundle also carries
        // mType and mWareHouseId, so the detail loads the same kind of order from the same
        // warehouse.
        NavigateUtils.startActivityForResult(InDetailActivity.class, 1000, bundle);
    }

    /**
     * Loads page 1 when refresh is set, else the next page. Nothing loads before a warehouse is
     * known. "in_complete" tells the page that the request ended.
     */
    public void getData(boolean refresh) {
        // Still sends "in_complete", so a refresh indicator waiting on it is stopped even though
        // nothing is requested.
        if (mWareHouseId == null) {
            Messenger.getDefault().sendNoMsg("in_complete");
            return;
        }
        if (refresh) {
            pageNo = 1;
        }
        if ("1".equals(mType)) {
            // Sends page, warehouse and an empty third value; the reply is read as PurchaseInBean
            // for the return adapter.
            mRequestApi.listMobileReturnOrder(HttpParams.listMobileSalesOrder(pageNo, mWareHouseId, ""))
                    .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                    .map(new RetrofitService.HttpResultFunc<PurchaseInBean>())
                    .subscribe(new ProgressSubscriber<PurchaseInBean>() {
                        @Override
                        public void onNext(PurchaseInBean bean) {
                            show(mReturnAdapter, bean.list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Failure leaves pageNo unchanged, so the next load asks for the same
                            // page again.
                            failed(mReturnAdapter);
                        }
                    });
        } else {
            mRequestApi.listDirectPurchase(HttpParams.listDirectPurchase(pageNo, mWareHouseId, ""))
                    .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                    .map(new RetrofitService.HttpResultFunc<SalesInBean>())
                    .subscribe(new ProgressSubscriber<SalesInBean>() {
                        @Override
                        public void onNext(SalesInBean bean) {
                            show(mPurchaseAdapter, bean.list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            failed(mPurchaseAdapter);
                        }
                    });
        }
    }

    /**
     * Page 1 replaces the list and later pages append. Because pageNo grows only here, a failed
     * request never skips a page.
     */
    private <T> void show(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> list) {
        if (pageNo == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // fewer than a full page of 10 means there is nothing more to load
        if (list.size() < 10) {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
        pageNo++;
        Messenger.getDefault().sendNoMsg("in_complete");
    }

    private void failed(BaseQuickAdapter adapter) {
        // loadMoreComplete clears the loading footer without ending paging, so load-more can ask
        // for the same page again.
        adapter.loadMoreComplete();
        Messenger.getDefault().sendNoMsg("in_complete");
    }
}
