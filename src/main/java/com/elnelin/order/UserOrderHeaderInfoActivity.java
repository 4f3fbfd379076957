/*
 * Fetches one order header's detail from the server, then fills the header lines, the total and a
 * list of goods. onCreate first sets an empty ArrayAdapter over rows. It then sends the request
 * with the orderHeaderId from the orderData extra and the orderStatus extra. The callback appends
 * to that same rows list and notifies the adapter, so the list and the callback share one list.
 */
package com.elnelin.order;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.OrderHeaderBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 of an order header from the 待付款 list: extra "orderData" is the header JSON (its
 * orderHeaderId is asked for), "orderStatus" its state. Shows the header, its goods orders and
 * the amount.
 */
public class UserOrderHeaderInfoActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_info_list);
        navBar.setTitle("订单详情");
        TextView textOrderHeaderId = (TextView) findViewById(R.id.textview_order_header_id);
        TextView textOrderTime = (TextView) findViewById(R.id.textview_order_time);
        TextView textPrice = (TextView) findViewById(R.id.tv_bottom_price);
        ListView listView = (ListView) findViewById(R.id.listview);
        // view_empty shows while rows is empty, and it stays that way if the reply carries no
        // header.
        listView.setEmptyView(findViewById(R.id.view_empty));
        List<String> rows = new ArrayList<>();
        // The adapter works on the rows list itself, so rows added in the callback appear after
        // notifyDataSetChanged without a new adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);

        // Only orderHeaderId is taken from the passed header; everything shown comes from the
        // reply.
        JSONObject header = new JSONObject(getIntent().getStringExtra("orderData"));
        HttpRequest.MAutoziOrderOrderHeaderView(HttpParams.paramMAutoziOrderOrderHeaderView(header.stringForKey("orderHeaderId"),
                getIntent().getStringExtra("orderStatus"))).subscribe(new ProgressSubscriber<OrderHeaderBean>(this) {
            @Override
            public void onNext(OrderHeaderBean bean) {
                // A missing or empty list leaves the page as laid out, showing only the empty
                // view.
                if (bean.list == null || bean.list.isEmpty()) {
                    return;
                }
                // Only the first header is shown, even if the reply holds more.
                OrderHeaderBean.Header order = bean.list.get(0);
                textOrderHeaderId.setText(getString(R.string.order_id, order.orderHeaderId));
                textOrderTime.setText(getString(R.string.order_time, order.orderTime));
                textPrice.setText(getString(R.string.order_money, order.totalMoney));
                for (int i = 0; order.orderList != null && i < order.orderList.size(); i++) {
                    OrderHeaderBean.Order goods = order.orderList.get(i);
                    // Each goods entry makes a two-line row: goodsInfo, then the price through the
                    // rmb string, the quantity through sign_x, and the state name.
                    rows.add(goods.goodsInfo + "\n" + getString(R.string.rmb, goods.unitPrice) + "  "
                            + getString(R.string.sign_x, goods.orderingQuantity) + "  " + goods.orderStatusName);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
