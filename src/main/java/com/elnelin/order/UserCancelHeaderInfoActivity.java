/*
 * Builds the return detail page only from the JSON handed in the intent, with no network call. The
 * header fields fill the text views, and each goods entry in orderList becomes one plain text row
 * of a ListView. The view fields are filled by ButterKnife.bind, so bind must run before any of
 * them is touched.
 */
package com.elnelin.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYBaseActivity;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one return header from the after-sales list: extra "orderData" is the header JSON
 * (orderHeaderId, orderHeaderStatusName, supplierName, orderList[goodsInfo, orderingQuantity,
 * orderStatusName]). It shows the header and its goods; it has no actions of its own, so the
 * operation bar stays hidden. Without the extra it finishes.
 */
public class UserCancelHeaderInfoActivity extends YYBaseActivity {

    /**
     * Package-visible so the binding in this package can assign them; they stay null until bind
     * runs in onCreate.
     */
    TextView textOrderHeaderId;
    TextView textOrderTime;
    TextView textOrderCancel;
    TextView textOrderPay;
    TextView textOrderPayLoan;
    View viewOredrOpterat;
    TextView textWareHouseName;
    TextView textService;
    ImageView mIvBack;
    TextView mTvTitle;
    TextView textSelectAll;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elnelin_activity_cancel_header_info);
        // Must come before every field access below.
        ButterKnife.bind(this);

        String orderData = getIntent().getStringExtra("orderData");
        // A null or empty extra ends the screen at once, and return keeps the JSON parse below
        // from running on it.
        if (TextUtils.isEmpty(orderData)) {
            finish();
            return;
        }
        JSONObject header = new JSONObject(orderData);
        mTvTitle.setText("退换货详情");
        mIvBack.setOnClickListener(v -> finish());
        textOrderHeaderId.setText(getString(R.string.return_order_id, header.stringForKey("orderHeaderId")));
        // This line shows the header's state name, not a time.
        textOrderTime.setText(header.stringForKey("orderHeaderStatusName"));
        textWareHouseName.setText(header.stringForKey("supplierName"));
        // The operation bar, service entry and select-all are hidden because this page offers no
        // actions.
        viewOredrOpterat.setVisibility(View.GONE);
        textService.setVisibility(View.GONE);
        textSelectAll.setVisibility(View.GONE);

        List<String> rows = new ArrayList<>();
        JSONArray orders = header.arrayForKey("orderList");
        // The null check in the loop condition lets a header without orderList give an empty list.
        // Example: goodsInfo "Filter", orderingQuantity "2", orderStatusName "Done" makes the row
        // "Filter  x2  Done".
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            rows.add(order.stringForKey("goodsInfo") + "  x" + order.stringForKey("orderingQuantity")
                    + "  " + order.stringForKey("orderStatusName"));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
