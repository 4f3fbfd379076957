/*
 * Lists an order's logistics lines, then appends its gifts' lines below them. onCreate asks for
 * the order tracks, and on success or on error it then calls loadGiftTracks, so the gift request
 * starts only after the order answer and its rows land after the order's rows. Both answers write
 * into the shared lines list, which backs the adapter, and addLines refreshes the list after each
 * batch.
 */
package com.elnelin.order.logistics;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.GiftTrackBean;
import com.elnelin.order.model.OrderTrackBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单跟踪: the tracking lines of an order (extra "orderData", its id; extra "id" 1 for a return,
 * 3 for an exchange), then those of its gifts.
 */
public class UserOrderTraceActivity extends YYNavActivity {

    private TextView textExpress;
    private TextView viewEmpty;
    /**
     * Backs the adapter directly, so adding to it and calling notifyDataSetChanged is how rows
     * appear.
     */
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_info_list);
        navBar.setTitle("订单跟踪");
        textExpress = (TextView) findViewById(R.id.textview_order_header_id);
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        ListView listView = (ListView) findViewById(R.id.listview);
        // Until a row is added, the empty view shows instead: first with the loading text, then
        // with the no-info text once the order answer or error arrives.
        listView.setEmptyView(viewEmpty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);

        String orderId = getIntent().getStringExtra("orderData");
        // A missing "id" extra defaults to 0 and is sent as "0"; an extra of 3 is sent as "3".
        String type = String.valueOf(getIntent().getIntExtra("id", 0));
        viewEmpty.setText("正在加载...");
        HttpRequest.MAutoziOrderOrderTracks(HttpParams.paramMAutoziOrderOrderTracks(orderId, type))
                .subscribe(new ProgressSubscriber<OrderTrackBean>(this) {
                    @Override
                    public void onNext(OrderTrackBean bean) {
                        textExpress.setText(bean.expressName + "  运单号：" + bean.expressNo);
                        addLines(bean);
                        viewEmpty.setText("暂无物流信息");
                        loadGiftTracks(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        viewEmpty.setText("暂无物流信息");
                        loadGiftTracks(orderId);
                    }
                });
    }

    private void loadGiftTracks(String orderId) {
        HttpRequest.MAutoziOrderGiftTracks(HttpParams.paramMAutoziOrderGiftTracks(orderId))
                .subscribe(new ProgressSubscriber<GiftTrackBean>(this) {
                    @Override
                    public void onNext(GiftTrackBean bean) {
                        if (bean.list != null && !bean.list.isEmpty()) {
                            // The gift carrier heading goes in as a plain row ahead of the gift
                            // lines, and only when the gift answer has at least one line.
                            lines.add("赠品物流：" + bean.expressName + "  运单号：" + bean.expressNo);
                            addLines(bean);
                        }
                    }
                });
    }

    private void addLines(OrderTrackBean bean) {
        for (int i = 0; bean.list != null && i < bean.list.size(); i++) {
            // Each row is the time, a line break, then the text; a null list adds nothing but the
            // list is still refreshed.
            lines.add(bean.list.get(i).time + "\n" + bean.list.get(i).content);
        }
        adapter.notifyDataSetChanged();
    }
}
