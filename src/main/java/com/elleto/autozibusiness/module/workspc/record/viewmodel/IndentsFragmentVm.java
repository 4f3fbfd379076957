/*
 * Loads pages of order records from the order-list API and feeds them into one RecordOrderAdapter,
 * either as order-header rows or as the goods rows inside them. listB2rOrder builds the request
 * and runs it with schedulers tied to the owning fragment. Each returned page rebuilds or extends
 * two parallel lists, mOrders and mGoods, which are kept across pages. The mShowGood flag, set
 * through showGood, decides which of the two lists is bound when the next page arrives.
 */
package com.elleto.autozibusiness.module.workspc.record.viewmodel;

import android.support.v4.app.Fragment;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.record.adapter.OrderStatusAdapter;
import com.elleto.autozibusiness.module.workspc.record.adapter.OrderTimeAdapter;
import com.elleto.autozibusiness.module.workspc.record.adapter.RecordOrderAdapter;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;

import java.util.ArrayList;

public class IndentsFragmentVm extends BaseViewModel {


    private RecordOrderAdapter mAdapter;

    private OrderStatusAdapter mStatusAdapter;

    private OrderTimeAdapter mTimeAdapter;


    /**
     * Held as a plain Fragment but cast to LazyLoadFragment on every request, so the constructor
     * must be given a LazyLoadFragment or listB2rOrder throws ClassCastException.
     */
    private Fragment mFragment;

    /**
     * Holds the type-1 header items, and mGoods the type-2 goods items of the same headers, so
     * both lists cover every page loaded so far.
     */
    private ArrayList<MultipleItem> mOrders = new ArrayList<>();

    private ArrayList<MultipleItem> mGoods = new ArrayList<>();

    public boolean mShowGood = false;


    public IndentsFragmentVm(RequestApi requestApi, Fragment fragment) {
        super(requestApi);
        mFragment = fragment;

        mAdapter  = new RecordOrderAdapter();

        mStatusAdapter = new OrderStatusAdapter();

        mTimeAdapter = new OrderTimeAdapter();
    }

    public RecordOrderAdapter getAdapter()
    {
        return  mAdapter;
    }

    public OrderStatusAdapter getStatusAdapter()
    {
        return  mStatusAdapter;
    }


    public OrderTimeAdapter getTimeAdapter()
    {
        return  mTimeAdapter;
    }




    public void listB2rOrder (int pageNo, String orderHeaderStatus, String orderStatus,
                              String orderType, String keyWords, String timeRange) {

        mRequestApi.listOrder(HttpParams.listOrder(pageNo+"", orderHeaderStatus, orderStatus, orderType, keyWords, timeRange))
                .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                .map(new RetrofitService.HttpResultFunc<SaleOrderBean>())
                .subscribe(new ProgressSubscriber<SaleOrderBean>() {
                    @Override
                    public void onNext(SaleOrderBean orderBean) {
                        // Page 1 starts the lists over; any other page appends to them. Example:
                        // page 1 with 2 headers of 3 lines each gives 2 orders and 6 goods, and a
                        // page 2 of the same shape grows them to 4 and 12.
                        if (pageNo == 1) {
                            mOrders.clear();
                            mGoods.clear();
                        }
                        for (SaleOrderBean.ListBean listBean : orderBean.list) {
                            mOrders.add(new MultipleItem(1, listBean));
                            for (SaleOrderBean.OrderListBean orderListBean : listBean.orderList) {
                                // Copies the header id onto each line, so a goods row shown
                                // without its header still carries it.
                                orderListBean.orderHeadId = listBean.orderHeaderId;
                                mGoods.add(new MultipleItem(2, orderListBean));
                            }

                        }
                        if (!mShowGood) {
                            mAdapter.setNewData(mOrders);
                        } else {
                            mAdapter.setNewData(mGoods);
                        }
                        // A page with fewer than 10 headers is taken as the last one and switches
                        // load-more off; a full page turns it back on for the next scroll.
                        if (orderBean.list.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both end paths clear the adapter's loading state and send the "complete"
                        // token through the default Messenger, so listeners registered for it
                        // learn the request ended whether it failed or succeeded.
                        mAdapter.loadMoreComplete();
                        Messenger.getDefault().sendNoMsg("complete");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mAdapter.loadMoreComplete();
                        Messenger.getDefault().sendNoMsg("complete");
                    }
                });

    }


    /**
     * Only records the choice; the adapter is rebound to the chosen list the next time a page
     * arrives in listB2rOrder.
     */
    public void showGood(boolean isShow) {
        mShowGood = isShow;
    }
}
