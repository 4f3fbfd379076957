/*
 * Lets the user pick one coupon, or none, from a list supplied by the caller and returns the
 * choice as an activity result. onCreate parses the JSON array from the "list" extra and wires a
 * YYSectionAdapter to the data source and delegate fields; loadList then switches between the list
 * and an empty message. Each array element becomes its own section holding a single row. Tapping a
 * row returns that element's JSON text under "ticket"; the right nav button returns an empty
 * string under the same key. Both end with RESULT_OK.
 */
package com.elnelin.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

public class MallOrderTicketActivity extends YYNavActivity {
    /**
     * Keys read from each coupon object when a cell is filled.
     */
    private static final String kResponse_ticketList_useEndTime = "useEndTime";
    private static final String kResponse_ticketList_currentAmount = "currentAmount";
    private static final String kResponse_ticketList_amount = "amount";
    private static final String kResponse_ticketList_deductionAmount = "deductionAmount";
    private static final String kResponse_type = "type";

    /**
     * Intent keys: kIn_List is read at launch, and kOut_ticket is written into the result.
     */
    public static class Extra {
        public static final String kOut_ticket = "ticket";
        public static final String kIn_List = "list";
    }

    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    ListView listView;
    private JSONArray arrayData = new JSONArray();
    private YYSectionAdapter adapter;
    private String stringEmptyNormal = "还没有数据!";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_list_page);

        navBar.setTitle("使用优惠券");
        navBar.showRightButton(true);
        navBar.setRightButtonText("不使用　");

        Intent intent = getIntent();
        // Replaces the empty array from the field initializer; the data source reads arrayData on
        // every call, so it must be set before loadList refreshes the adapter.
        arrayData = new JSONArray(intent.getStringExtra(Extra.kIn_List));

        adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        loadList();
    }

    private void loadList() {
        // A null array and a zero-length array both show the empty message; otherwise the adapter
        // is refreshed so that it re-reads the counts from the data source.
        if (arrayData == null || arrayData.length() == 0) {
            viewEmpty.setEnabled(true);
            viewEmpty.setText(stringEmptyNormal);
            showEmpty(true);
        } else {
            showEmpty(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            // Uses INVISIBLE rather than GONE, so the hidden view still takes up its space in the
            // layout.
            listView.setVisibility(View.INVISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.INVISIBLE);

        }
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {
            // Each section holds one row, so section is the coupon's index in arrayData and row is
            // 0.
            JSONObject jsonObject = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            Intent intent = new Intent();
            intent.putExtra(Extra.kOut_ticket, jsonObject.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        @Override
        public int getSectionCount() {
            // The section count equals the number of coupons and is 0 when the array is null or
            // empty; for example, 3 coupons give 3 sections of 1 row each.
            return arrayData == null || arrayData.length() == 0 ? 0 : arrayData.length();
        }

        @Override
        public int getCellCount(int section) {
            return 1;
        }

        @Override
        public Object getCellItem(int section, int row) {
            // Ignores row and indexes by section, matching the one-row-per-section layout.
            return arrayData.getJSONObject(section);
        }

        @Override
        public View getCellView(int section, int row, View convertView, final ViewGroup parent) {
            String identifier = "message";
            // A new cell is inflated and styled only when needCreateCellPlain reports that
            // convertView can't be reused under the "message" identifier; in both cases the text
            // views below are refilled.
            if (YYAdditions.cell.needCreateCellPlain(convertView, identifier)) {
                convertView = YYAdditions.cell.sectionCellIdentifier(_getSelf(), R.layout.mall_order_ticket_item, convertView, identifier);
                YYAdditions.cell.psectionCellStyleFormat(convertView, row, 1, true);
            }
            TextView textViewTitle = (TextView) convertView.findViewById(R.id.textview_money);
            TextView textViewTime = (TextView) convertView.findViewById(R.id.textview_end_time);
            TextView textViewTicket = (TextView) convertView.findViewById(R.id.textview_ticket);
            JSONObject json = (JSONObject) getCellItem(section, row);
            YYLog.i("json---------------------------" + json);
            String stringAmount = json.stringForKey(kResponse_ticketList_amount);
            String stringCurrentAmount = json.stringForKey(kResponse_ticketList_currentAmount);
            String stringEndTime = json.stringForKey(kResponse_ticketList_useEndTime);
            String stringDeductionAmount = json.stringForKey(kResponse_ticketList_deductionAmount);
            // A type of "1" shows 驰券, and any other value shows 中券.
            if (json.stringForKey(kResponse_type).equals("1")) {
                textViewTicket.setText("驰券");
            } else {
                textViewTicket.setText("中券");
            }
            // Builds the amount line; for example, amount 100, currentAmount 80 and
            // deductionAmount 20 give "100(余额80,可抵扣20)".
            textViewTitle.setText(stringAmount + "(余额" + stringCurrentAmount + ",可抵扣" + stringDeductionAmount + ")");
            textViewTime.setText("有效日期至" + stringEndTime);
            return convertView;
        }

    };

    private YYNavActivity _getSelf() {
        return this;
    }

    @Override
    public void navBarOnClickWithRightButton() {
        // Declining a coupon still finishes with RESULT_OK, so the caller tells it apart from a
        // pick only by the empty ticket string.
        Intent intent = new Intent();
        intent.putExtra(Extra.kOut_ticket, "");
        setResult(RESULT_OK, intent);
        finish();
    }

}
