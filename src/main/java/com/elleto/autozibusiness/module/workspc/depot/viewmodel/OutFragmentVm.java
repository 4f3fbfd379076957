/*
 * One page of the dispatch screen for one warehouse. Two adapters are kept, and getAdapter picks
 * one by mType, so setType must come before the adapter is first read. getData pages the chosen
 * list with one shared pageNo, and every reply or failure ends with "out_complete". A row tap
 * passes that order's keys, and for sale orders its address, on to OutDetailActivity.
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
import com.elleto.autozibusiness.module.workspc.depot.adapter.SalesOutAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseOutBean;
import com.elleto.autozibusiness.module.workspc.depot.view.OutDetailActivity;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

/**
 * One page of the dispatch screen for one warehouse: type "0" lists the purchase returns to send
 * back (directPurchaseReturn), type "1" the sale orders to ship (listMobileSalesOrder). The row's
 * button opens OutDetailActivity.
 */
public class OutFragmentVm extends BaseViewModel {

    /**
     * Passed to applySchedulers2 after a cast to LazyLoadFragment, so the fragment given to the
     * constructor must be one.
     */
    private Fragment mFragment;
    /**
     * Defaults to "0", so without setType the return adapter and the directPurchaseReturn request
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
    private SalesOutAdapter mSalesAdapter = new SalesOutAdapter();

    /**
     * Rows for type "0". They reuse the purchase order layout but relabel the counts and the
     * button for returns, and hide the address block.
     */
    private BaseQuickAdapter<PurchaseOutBean.ListBean, BaseViewHolder> mPurchaseAdapter =
            new BaseQuickAdapter<PurchaseOutBean.ListBean, BaseViewHolder>(R.layout.item_purchase_order) {
                @Override
                protected void convert(BaseViewHolder helper, PurchaseOutBean.ListBean item) {
                    helper.setText(R.id.tv_buyUserName, item.buyerName);
                    helper.setText(R.id.tv_connector, item.connector + " " + item.mobile);
                    helper.setGone(R.id.layout_address, false);
                    helper.setText(R.id.tv_salesNum, item.salesNum + "");
                    helper.setText(R.id.tv_goods_num, item.quantityNum + "");
                    helper.setText(R.id.tv_salesNum_txt, "退单数量：");
                    helper.setText(R.id.tv_goods_num_txt, "退货数：");
                    helper.setText(R.id.tv_receive, "退货");
                    helper.addOnClickListener(R.id.tv_receive);
                }
            };

    public OutFragmentVm(RequestApi requestApi, Fragment fragment) {
        super(requestApi);
        mFragment = fragment;
        mSalesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SalesOutBean.ListBean bean = mSalesAdapter.getItem(position);
            // Sale rows pass their order address, which the detail screen sends as a filter.
            openDetail(bean.orderHeaderId, bean.buyerId, bean.orderAddress);
        });
        mPurchaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PurchaseOutBean.ListBean bean = mPurchaseAdapter.getItem(position);
            // Return rows have no address, so an empty one is passed on.
            openDetail(bean.orderHeaderId, bean.buyerId, "");
        });
    }

    public void setType(String type) {
        mType = type;
    }

    public void setWareHouseId(String wareHouseId) {
        mWareHouseId = wareHouseId;
    }

    /**
     * Which adapter is returned depends on mType at the moment of the call.
     */
    public BaseQuickAdapter getAdapter() {
        return "1".equals(mType) ? mSalesAdapter : mPurchaseAdapter;
    }

    private void openDetail(String orderHeaderId, String buyerId, String orderAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);
        bundle.putString("wareHouseId", mWareHouseId);
        bundle.putString("orderHeaderId", orderHeaderId);
        bundle.putString("buyerId", buyerId);
        bundle.putString("orderAddress", orderAddress);
        NavigateUtils.startActivityForResult(OutDetailActivity.class, 1000, bundle);
    }

    /**
     * Loads page 1 when refresh is set, else the next page. Nothing loads before a warehouse is
     * known. "out_complete" tells the page that the request ended.
     */
    public void getData(boolean refresh) {
        // Still sends "out_complete", so the page's refresh spinner is stopped even though nothing
        // is requested.
        if (mWareHouseId == null) {
            Messenger.getDefault().sendNoMsg("out_complete");
            return;
        }
        if (refresh) {
            pageNo = 1;
        }
        if ("1".equals(mType)) {
            mRequestApi.listMobileSalesOrder(HttpParams.listMobileSalesOrder(pageNo, mWareHouseId, ""))
                    .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                    .map(new RetrofitService.HttpResultFunc<SalesOutBean>())
                    .subscribe(new ProgressSubscriber<SalesOutBean>() {
                        @Override
                        public void onNext(SalesOutBean bean) {
                            show(mSalesAdapter, bean.list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            failed(mSalesAdapter);
                        }
                    });
        } else {
            // Sends the same page, warehouse and empty value as the sale branch; the reply is read
            // as PurchaseOutBean.
            mRequestApi.directPurchaseReturn(HttpParams.listMobileSalesOrder(pageNo, mWareHouseId, ""))
                    .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                    .map(new RetrofitService.HttpResultFunc<PurchaseOutBean>())
                    .subscribe(new ProgressSubscriber<PurchaseOutBean>() {
                        @Override
                        public void onNext(PurchaseOutBean bean) {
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
        Messenger.getDefault().sendNoMsg("out_complete");
    }

    private void failed(BaseQuickAdapter adapter) {
        // Clears the loading footer without ending paging and leaves pageNo as it was, so the same
        // page can be asked for again.
        adapter.loadMoreComplete();
        Messenger.getDefault().sendNoMsg("out_complete");
    }
}
