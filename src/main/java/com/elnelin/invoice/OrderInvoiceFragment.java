/*
 * One tab of the invoice manager, listing the orders of the invoice state given at creation. A
 * load starts from the drawer filter through loadInvoiceList, from lazyLoad through setRefreshing,
 * or from the pull callbacks, which move pageNo. loadList sends the state, filter and page, and
 * each reply either replaces or extends the shared invoices list that the inner adapter draws. The
 * pull mode is set from the reply, so pull-up is only offered while pages remain.
 */
package com.elnelin.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.fragment.BaseFragment;
import com.elleto.b2bautozimall.R;
import com.elnelin.invoice.model.GoInvoiceCartBean.InvoiceCartListBean;
import com.elnelin.invoice.model.OrderInvoiceBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the invoice manager: type 0 未开票, 2 开票中, 1 已开票. It lists the orders of its
 * state (listOrderInvoice, 10 a page), filtered by the drawer's 全部 "", 油品 "1" or 非油品 "0".
 */
public class OrderInvoiceFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    private static final String ARG_TYPE = "type";
    /**
     * Current drawer filter, kept between loads so that refreshing and paging keep the chosen
     * filter.
     */
    private String mFilter = "";
    /**
     * One-based page to request next; changed before each request and stepped back on failure.
     */
    private int pageNo = 1;
    private final List<InvoiceCartListBean> invoices = new ArrayList<>();
    private PullToRefreshListView listview;
    private TextView viewEmpty;

    public static OrderInvoiceFragment newInstance(int type) {
        OrderInvoiceFragment fragment = new OrderInvoiceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_fragment_order_all, container, false);
        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        viewEmpty = (TextView) view.findViewById(R.id.view_empty);
        listview.getRefreshableView().setEmptyView(viewEmpty);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(this);
        return view;
    }

    /**
     * The drawer's filter (全部 "", 油品, 非油品 as the view's tag): reloads from the first page.
     */
    public void loadInvoiceList(String type) {
        mFilter = type == null ? "" : type;
        pageNo = 1;
        // Before onCreateView the list is null, so a filter chosen that early is only stored and
        // is used by the next load.
        if (listview != null) loadList();
    }

    @Override
    public void lazyLoad() {
        // Starts the load through the list's refreshing state rather than calling loadList
        // directly.
        if (listview != null) listview.setRefreshing();
    }

    /** Loads each time the page comes into view, not while it waits beside another page. */
    @Override
    public void lazyLoad1() {
        lazyLoad();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNo = 1;
        loadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the load; onError steps it back so a failed page can be pulled again
        // rather than skipped.
        pageNo++;
        loadList();
    }

    private void loadList() {
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        // The state is read from the arguments on every load, and fragment arguments survive the
        // fragment being recreated.
        String type = String.valueOf(getArguments().getInt(ARG_TYPE));
        HttpRequest.listOrderInvoice(HttpParams.listOrderInvoice(type, mFilter, pageNo + "", "10"))
                .subscribe(new ProgressSubscriber<OrderInvoiceBean>(getActivity()) {
                    @Override
                    public void onNext(OrderInvoiceBean bean) {
                        listview.onRefreshComplete();
                        // A reply for page 1 (or lower) replaces the list, and a later page is
                        // appended. For example, after a full first page of 10, pulling up appends
                        // page 2 to give 20 rows, while pulling down leaves only the new first
                        // page.
                        if (bean.curPageNo <= 1) invoices.clear();
                        if (bean.list != null) invoices.addAll(bean.list);
                        // Once the current page reaches totalPages, only pull-down remains: page 2
                        // of 2 turns pull-up off, while page 1 of 3 allows both directions.
                        listview.setMode(bean.curPageNo >= bean.totalPages ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                        setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Never goes below 1, so a failed first-page load stays on page 1.
                        if (pageNo > 1) pageNo--;
                        listview.onRefreshComplete();
                        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
                    }
                });
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return invoices.size();
        }

        @Override
        public InvoiceCartListBean getItem(int position) {
            return invoices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.user_order_invoice_item, null);
            }
            InvoiceCartListBean json = getItem(position);
            // The shared row layout's selection mark and delete button are hidden on every bind,
            // since this list offers neither.
            view.findViewById(R.id.imageview_select).setVisibility(View.GONE);
            view.findViewById(R.id.tv_order_del).setVisibility(View.GONE);
            TextView textViewId = (TextView) view.findViewById(R.id.textview_order_id);
            TextView textViewTime = (TextView) view.findViewById(R.id.textview_order_time);
            textViewId.setText("订单号：" + json.id);
            textViewTime.setText("下单时间：" + json.finalTime);
            // Rows with orderType "20" get the other labels. The default labels are set first on
            // every bind, so a recycled view never keeps the labels of a previous row.
            if ("20".equals(json.orderType)) {
                textViewId.setText("退单号：" + json.id);
                textViewTime.setText("申请时间：" + json.finalTime);
            }
            ((TextView) view.findViewById(R.id.textview_desc)).setText(json.goodsInfo);
            ((TextView) view.findViewById(R.id.textview_unit_price)).setText("¥" + json.unitPrice);
            ((TextView) view.findViewById(R.id.textview_quantity)).setText("X" + json.finalQuantity);
            ((TextView) view.findViewById(R.id.tv_total_money)).setText("¥" + json.totalMoney.replace("-", ""));
            ((TextView) view.findViewById(R.id.tv_good_item_discount1)).setText("(优惠：¥ " + json.disCountFee + ")");
            Glide.with(getActivity()).load(json.goodsImage).apply(new RequestOptions()
                    .placeholder(R.drawable.image_default)).into((ImageView) view.findViewById(R.id.imageview_logo));
            return view;
        }
    };
}
