/*
 * Pages through the orders open for after-sale, keeping all loaded headers in one JSONArray that
 * OrderAdapter renders. Pull-down resets pageInfo to page 1 and pull-up increments it, and then
 * loadOrderList asks for 20 rows. The reply's own curPageNo decides whether the array is replaced
 * or appended, and totalPages decides whether pull-up stays enabled. A tapped header goes as JSON
 * text to UserOrderReturnApplyActivity under request code 1, and a RESULT_OK from it is passed on.
 */
package com.elnelin.order.saleafterorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.ReturnOrderBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYPageInfo;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

/**
 * 申请售后: the orders that can still be returned or exchanged (goAddReturnOrder), one row per
 * order header with its goods. Picking one opens UserOrderReturnApplyActivity with the header's
 * JSON; when the application made from there succeeds, this screen closes with RESULT_OK too, so
 * the returns list reloads.
 */
public class UserOrderReturnAddListActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    private PullToRefreshListView listview;
    private TextView viewEmpty;
    /**
     * The adapter reads this array directly, so every change is followed by notifyDataSetChanged.
     */
    private JSONArray arrayData = new JSONArray();
    /**
     * pageNo holds the page being asked for: it moves before a request and is rolled back if that
     * request fails.
     */
    private final YYPageInfo pageInfo = new YYPageInfo();
    private final OrderAdapter mAdapter = new OrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.plain_list_page);
        navBar.setTitle("申请售后");
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        // Attached to the inner ListView so it shows whenever the adapter is empty; its text is
        // set only after a successful load.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
        listview.setOnRefreshListener(this);
        loadOrderList();
    }

    private void loadOrderList() {
        // Twenty headers per page.
        HttpRequest.MAutoziOrderGoAddReturnOrder(HttpParams.paramMAutoziOrderGoAddReturnOrder("" + pageInfo.pageNo, "20"))
                .subscribe(new ProgressSubscriber<ReturnOrderBean>(this) {
            @Override
            public void onNext(ReturnOrderBean returnOrderBean) {
                listview.onRefreshComplete();
                // Page 1 replaces the list, a later page is added to it.
                if (returnOrderBean.curPageNo == 1) {
                    // Because this goes by curPageNo from the reply rather than by pageInfo, any
                    // page-1 reply resets the list.
                    arrayData = new JSONArray();
                }
                // When the conversion yields null nothing is added, so a page-1 reply without
                // headers leaves the list empty.
                JSONArray array = Utils.convertToJSONArray(returnOrderBean.orderHeaderList);
                if (array != null) {
                    arrayData.append(array);
                }
                // With curPageNo 3 of 3 only pull-down stays; with 2 of 3 pull-up is allowed too.
                // A totalPages of 0 also stops pull-up.
                listview.setMode(returnOrderBean.curPageNo >= returnOrderBean.totalPages ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                viewEmpty.setText("您还没有可申请售后的订单！");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment of a failed pull-up, so the next pull-up asks for the same
                // page again; page 1 is never lowered.
                if (pageInfo.pageNo > 1) {
                    pageInfo.pageNo--;
                }
                listview.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageInfo.pageNo = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageInfo.pageNo++;
        loadOrderList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object order = parent.getItemAtPosition(position);
        // Items that are not a JSONObject do nothing.
        if (order instanceof JSONObject) {
            Intent intent = new Intent(this, UserOrderReturnApplyActivity.class);
            // kResponse_orderReturnId is reused as the key for the whole header's JSON text.
            intent.putExtra(UserOrderReturnApplyActivity.kResponse_orderReturnId, order.toString());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the apply screen with back, keeps this list open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.elnelin_return_order_item, null);
            }
            JSONObject order = getItem(position);
            StringBuilder goods = new StringBuilder();
            // orderList may be absent; the null test in the loop condition then leaves goods
            // empty.
            JSONArray orderList = order.arrayForKey("orderList");
            for (int i = 0; orderList != null && i < orderList.length(); i++) {
                JSONObject line = orderList.getJSONObject(i);
                // Lines are joined by newlines. Each line is its goodsInfo, two spaces, and
                // orderingQuantity formatted by R.string.sign_x.
                goods.append(i > 0 ? "\n" : "").append(line.stringForKey("goodsInfo"))
                        .append("  ").append(getString(R.string.sign_x, line.stringForKey("orderingQuantity")));
            }
            ((TextView) convertView.findViewById(R.id.tv_wareHouse_name)).setText(order.stringForKey("supplierName"));
            ((TextView) convertView.findViewById(R.id.textview_order_header_id)).setText(getString(R.string.order_id, order.stringForKey("orderHeaderId")));
            ((TextView) convertView.findViewById(R.id.textview_order_time)).setText(getString(R.string.order_time, order.stringForKey("orderHeaderDate")));
            ((TextView) convertView.findViewById(R.id.textview_desc)).setText(goods);
            return convertView;
        }
    }
}
