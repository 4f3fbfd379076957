/*
 * Pages a list of orders from the server into a bindable list for a fragment. listB2rOrder fetches
 * one page filtered by the current status and type, replaces the list on page 1, appends on later
 * pages, and marks the end once a page returns fewer than ten entries. setOrderParam and refresh
 * clear that mark and reload page 1, while loadMoreCommand works out the next page from the
 * integer the binding passes in. After each response or failure an "empty" or "complete" message
 * goes out through Messenger, so the view can update its state.
 */
package com.elleto.autozibusiness.module.order.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.app.Fragment;

import base.lib.util.ToastUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.order.model.OrderBean;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class OrderViewModel {

    private RequestApi mRequestApi;
    private Fragment mFragment;

    /**
     * The fragment must be a LazyLoadFragment, because listB2rOrder casts it to one when applying
     * schedulers.
     */
    public OrderViewModel(RequestApi requestApi, Fragment fragment) {
        this.mRequestApi = requestApi;
        this.mFragment = fragment;
    }

    /**
     * Set true when a page returns fewer than 10 orders, and loadMoreCommand makes no request
     * while it is true; setOrderParam and refresh set it back to false.
     */
    public boolean isAll = false;

    public ObservableList<OrderItemViewModel> items = new ObservableArrayList<>();
    public ItemViewSelector<OrderItemViewModel> itemView = new ItemViewSelector<OrderItemViewModel>() {
        @Override
        public void select(ItemView itemView, int position, OrderItemViewModel item) {
            // Every item is bound with the same variable id and header layout, whatever its
            // position or value.
            itemView.set(3, R.layout.item_order_header);
        }

        @Override
        public int viewTypeCount() {
            return 2;
        }
    };

    /**
     * Both filters start as empty strings and are sent with every page request until setOrderParam
     * replaces them.
     */
    private String orderStatus = "";
    private String orderType = "";

    public void listB2rOrder(int pageNo) {
        mRequestApi.listB2rOrder(HttpParams.listB2rOrder("" + pageNo, orderStatus, orderType))
                .compose(RetrofitService.applySchedulers2((LazyLoadFragment) mFragment))
                .map(new RetrofitService.HttpResultFunc<OrderBean>())
                .subscribe(new ProgressSubscriber<OrderBean>() {
                    @Override
                    public void onStart() {
                        // Only pages after the first run the base onStart; page 1 loads, including
                        // refreshes, skip it.
                        if (pageNo > 1)
                            super.onStart();
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // The list is cleared only for page 1, so a reload replaces the list while
                        // later pages are appended to it.
                        if (pageNo == 1) items.clear();
                        // A page of 7 orders sets isAll and shows the toast. A page of exactly 10
                        // leaves isAll false, so the next load-more still sends a request.
                        if (orderBean.list.size() < 10) {
                            ToastUtils.showToast("全部加载完毕！");
                            isAll = true;
                        }
                        items.addAll(OrderItemViewModel.getList(OrderViewModel.this, mRequestApi, orderBean, orderType));
                        // The count is checked after adding, so it reflects every page loaded so
                        // far, not just this response.
                        if (items.size() == 0) {
                            Messenger.getDefault().sendNoMsg("empty");
                        } else {
                            Messenger.getDefault().sendNoMsg("complete");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the list as it was and sends the same empty or
                        // complete message as a success.
                        super.onError(e);
                        if (items.size() == 0) {
                            Messenger.getDefault().sendNoMsg("empty");
                        } else {
                            Messenger.getDefault().sendNoMsg("complete");
                        }
                    }
                });
    }

    public void setOrderParam(String orderStatus, String orderType) {
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        isAll = false;
        listB2rOrder(1);
    }

    public void refresh() {
        isAll = false;
        listB2rOrder(1);
    }

    public ReplyCommand<Integer> loadMoreCommand = new ReplyCommand<>(id -> {
        // Integer division maps 20 to page 3, and 25 also to page 3.
        int pageNo = id / 10 + 1;
        if (!isAll) listB2rOrder(pageNo);
    });
}
