/*
 * Lists order headers of every state, with pull-down to reload from page 1 and pull-up to load the
 * next page. Both pull handlers set pageInfo.pageNo and call loadOrderList. The reply replaces
 * arrayData on page 1 or appends to it on later pages, and the adapter reads arrayData directly.
 * lazyLoad starts a refresh through the list widget, so nothing loads before the view exists, and
 * onError steps the page number back so a failed page is asked for again.
 */
package com.elnelin.order.allorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.BaseFragment;
import com.elleto.b2bautozimall.R;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.common.util.YYPageInfo;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

/**
 * 全部: the orders of every state, through the list call of the other tabs with an empty
 * orderStatus, 10 a page, from the first page each time the tab comes into view. Each row shows
 * one order header with its state, goods and amount.
 */
public class OrderAllFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Set in onCreateView and null before then, which lazyLoad checks.
     */
    private PullToRefreshListView listview;
    private TextView viewEmpty;
    /**
     * Every row loaded so far, across pages: replaced by a new array when page 1 arrives, appended
     * to for later pages.
     */
    private JSONArray arrayData = new JSONArray();
    /**
     * Its pageNo is the page to request; the pull handlers change it before each load.
     */
    private YYPageInfo pageInfo = new YYPageInfo();

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = inflater.inflate(R.layout.elnelin_fragment_order_all, container, false);
        listview = (PullToRefreshListView) viewContent.findViewById(R.id.listview);
        viewEmpty = (TextView) viewContent.findViewById(R.id.view_empty);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        // The adapter field is created with the fragment object itself, so it exists before
        // onCreateView runs.
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(this);
        return viewContent;
    }

    private void loadOrderList() {
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        // Page number and size go as strings; the reply arrives as raw JSON text and is parsed
        // below.
        HttpRequest.MAutoziOrderListOrder(HttpParams.paramMAutoziOrderListOrder("", pageInfo.pageNo + "", 10 + ""))
                .subscribe(new ProgressSubscriber<String>(getActivity()) {
                    @Override
                    public void onNext(String orderBean) {
                        listview.onRefreshComplete();
                        JSONObject json = new JSONObject(orderBean);
                        // The reply's curPageNo, not pageInfo, decides whether to replace the
                        // rows. Missing keys default to 1, so a reply without them counts as a
                        // single first page.
                        int pageNo = json.getInt("curPageNo", 1);
                        int totalPageNo = json.getInt("totalPages", 1);
                        if (pageNo == 1) {
                            arrayData = new JSONArray();
                        }
                        // Only a non-null list is appended, so a reply without one keeps the rows
                        // already loaded.
                        if (json.arrayForKey("list") != null)
                            arrayData.append(json.arrayForKey("list"));
                        // Pull-up is turned off on the last page. Example: curPageNo 3 of
                        // totalPages 3 allows only pull-down, while 2 of 3 allows both.
                        listview.setMode(pageNo >= totalPageNo ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                        // Switches the empty view from loading to the no-order state; it is seen
                        // only while arrayData is empty.
                        setEmptyViewState(viewEmpty, EmptyViewState.NO_ORDER);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listview.onRefreshComplete();
                        // Stepping back only above page 1 keeps pageNo at 1 or more. Example: a
                        // pull-up raises it from 2 to 3, the failure brings it back to 2, and the
                        // next pull-up asks for page 3 again.
                        if (pageInfo.pageNo > 1)
                            pageInfo.pageNo = pageInfo.pageNo - 1;
                        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // Starts a refresh through the pull-to-refresh list instead of calling loadOrderList
        // directly; before onCreateView listview is null and nothing happens.
        if (listview != null)
            listview.setRefreshing();
    }

    /** Loads each time the tab comes into view, not while it waits beside another tab. */
    @Override
    public void lazyLoad1() {
        lazyLoad();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset to page 1 so the reply replaces arrayData.
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Raised before the request; onError lowers it again if the load fails.
        pageInfo.pageNo = pageInfo.pageNo + 1;
        loadOrderList();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Reads the field each time, so the new array made for page 1 is picked up after
            // notifyDataSetChanged.
            return arrayData.length();
        }

        @Override
        public JSONObject getItem(int position) {
            return arrayData.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Inflated only when no row is offered for reuse; every text below is set on each
                // call, so a recycled row shows no old values.
                view = View.inflate(getActivity(), R.layout.elnelin_order_all_item, null);
            }
            JSONObject jsonSection = getItem(position);
            ((TextView) view.findViewById(R.id.tv_wareHouse_name)).setText(jsonSection.stringForKey("supplierName"));
            ((TextView) view.findViewById(R.id.tv_order_state)).setText(jsonSection.stringForKey("orderHeaderStatusName"));
            ((TextView) view.findViewById(R.id.textview_order_header_id)).setText(getResources().getString(R.string.order_id, jsonSection.stringForKey("orderHeaderId")));
            ((TextView) view.findViewById(R.id.textview_order_time)).setText(getResources().getString(R.string.order_time, jsonSection.stringForKey("orderTime")));
            // One line per goods entry, joined with newlines: goodsInfo, two spaces, then the
            // quantity through sign_x. A missing orderList leaves the text empty.
            StringBuilder goods = new StringBuilder();
            JSONArray orderList = jsonSection.arrayForKey("orderList");
            for (int i = 0; orderList != null && i < orderList.length(); i++) {
                JSONObject jsonCell = orderList.getJSONObject(i);
                if (i > 0) goods.append("\n");
                goods.append(jsonCell.stringForKey("goodsInfo")).append("  ")
                        .append(getResources().getString(R.string.sign_x, jsonCell.stringForKey("orderingQuantity")));
            }
            ((TextView) view.findViewById(R.id.textview_desc)).setText(goods);
            ((TextView) view.findViewById(R.id.tv_bottom_price)).setText(getResources().getString(R.string.order_money, jsonSection.stringForKey("totalMoney")));
            return view;
        }
    };
}
