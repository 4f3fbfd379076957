/*
 * Requests one page of orders from RequestApi.listOrder and feeds the result into a
 * SaleOrderAdapter that it owns and shares with the fragment through getAdapter. Rows accumulate
 * in mOrders across pages: page 1 replaces them and later pages are appended. After each response,
 * success or error, it posts "complete" through Messenger so the fragment can stop refreshing.
 * mFragment is cast to LazyLoadFragment for the scheduler transform, and to VerifyOrdersFragment
 * when a search has to be reset.
 */
package com.elleto.autozibusiness.module.workspc.sale.viewmodel;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.adapter.SaleOrderAdapter;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.view.VerifyOrdersFragment;

import java.util.ArrayList;

public class VerifyOrdersVM extends BaseViewModel {

    /**
     * The default matches the fragment's hint for order type "10".
     */
    public ObservableField<String> searchHint = new ObservableField<>("搜索销售单号/客户名称");

    /**
     * The same list instance is passed to setNewData on every response. It holds every page loaded
     * since the last request for page 1.
     */
    private ArrayList<MultipleItem> mOrders = new ArrayList<>();
    private Fragment mFragment;
    private SaleOrderAdapter mAdapter;

    public VerifyOrdersVM(RequestApi requestApi, Fragment fragment) {
        super(requestApi);
        mFragment = fragment;
        mAdapter = new SaleOrderAdapter();
    }

    public SaleOrderAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * flag is not part of the request. The second HttpParams argument is always empty, and pageNo
     * is sent as a string.
     */
    public void listB2rOrder(int pageNo, String orderStatus, String orderType, String keyWords, String timeRange, String flag) {
        mRequestApi.listOrder(HttpParams.listOrder(pageNo + "", "", orderStatus, orderType, keyWords, timeRange)).compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                .map(new RetrofitService.HttpResultFunc<SaleOrderBean>())
                .subscribe(new ProgressSubscriber<SaleOrderBean>() {
                    @Override
                    public void onNext(SaleOrderBean orderBean) {
                        // Page 1 means a fresh query, so earlier rows are dropped. Any other page
                        // number appends to what is already there.
                        if (pageNo == 1) {
                            mOrders.clear();
                        }

                        for (SaleOrderBean.ListBean item : orderBean.list) {
                            // Every row is built with item type 1 wrapping the raw ListBean, which
                            // the fragment's click handler casts back.
                            mOrders.add(new MultipleItem(1, item));
                        }

                        mAdapter.setNewData(mOrders);
                        // fewer than a full page of 10 means there is nothing more to load
                        if (orderBean.list.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        Messenger.getDefault().sendNoMsg("complete");
                        // After a keyword search made while a flag is set, the fragment's clear()
                        // empties the box and the flag and reloads page 1. That reload passes an
                        // empty keyword and flag, so this branch does not fire a second time.
                        if (!TextUtils.isEmpty(keyWords) && !TextUtils.isEmpty(flag))
                            ((VerifyOrdersFragment) mFragment).clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Ends the pending load-more so the footer is not left in its loading
                        // state after a failure.
                        mAdapter.loadMoreComplete();
                        Messenger.getDefault().sendNoMsg("complete");
                    }
                });
    }
}
