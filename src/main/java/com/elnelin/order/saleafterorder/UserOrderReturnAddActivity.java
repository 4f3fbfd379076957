/*
 * Lists the order lines passed in the intent with the quantity chosen for each, asks for a reason,
 * and posts the selection. onCreate parses the ids extra into mSelectGoods and the JSON extra into
 * jsonArray; GoodsAdapter joins the two per row by orderId. loadSubmit takes the reason from a
 * preset radio button or from the free text, then passes the unchanged ids string and the reason
 * to submit(). Subclasses change the request and the wording by overriding submit and applyName.
 */
package com.elnelin.order.saleafterorder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.autozi.commonwidget.AdapterLayout;
import com.common.util.TextNumWatcher;
import com.elleto.b2bautozimall.R;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;

import rx.Observable;

/**
 * 申请退货: the goods picked on UserOrderReturnApplyActivity (extra orderReturnId, a JSON array of
 * the order lines; extra ids, "orderId:quantity" pairs) and a reason, sent with
 * addReturnOrderSelect. Success closes the screen with RESULT_OK. UserOrderChangeActivity is the
 * same form for an exchange.
 */
public class UserOrderReturnAddActivity extends YYNavActivity {

    private RadioGroup mRadiogroupMallReturn;
    private EditText mReturnGoodsReason;
    /**
     * Kept as received, e.g. "a:2,b:1", and sent unchanged; mSelectGoods is used only to show
     * quantities.
     */
    private String ids;
    private JSONArray jsonArray;
    /**
     * Maps a line's orderId to its chosen quantity. If an orderId repeats, its last quantity wins.
     */
    private final HashMap<String, String> mSelectGoods = new HashMap<>();

    /** What is applied for, in the title and the messages. */
    protected String applyName() {
        return "退货";
    }

    /**
     * Override point for the request. loadSubmit subscribes to whatever this returns and reacts
     * only to success.
     */
    protected Observable<Object> submit(String ids, String reason) {
        return HttpRequest.MAutoziOrderAddReturnOrderSelect(HttpParams.paramMAutoziOrderAddReturnOrderSelect(ids, reason));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_return_goods_page);
        navBar.setTitle("申请" + applyName());
        // A missing ids extra comes back null and the split below then throws, so callers must
        // always pass it.
        ids = getIntent().getStringExtra("ids");
        jsonArray = new JSONArray(getIntent().getStringExtra(UserOrderReturnApplyActivity.kResponse_orderReturnId));
        for (String pair : ids.split(",")) {
            // Each pair splits at ':' into id and count, so "a:2" maps a to "2". A pair without
            // ':' throws ArrayIndexOutOfBoundsException.
            String[] idAndCount = pair.split(":");
            mSelectGoods.put(idAndCount[0], idAndCount[1]);
        }
        AdapterLayout layoutAdapter = (AdapterLayout) findViewById(R.id.layout_adapter);
        layoutAdapter.setUseRecycler(false);
        layoutAdapter.setAdapter(new GoodsAdapter());
        // The shared layout's select-all and second submit button are hidden; this screen only
        // shows what was chosen.
        findViewById(R.id.tv_select_all).setVisibility(View.GONE);
        findViewById(R.id.tv_submit1).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_reason_title)).setText(applyName() + "原因");

        mRadiogroupMallReturn = (RadioGroup) findViewById(R.id.radiogroup_mall_return);
        View rlOtherReason = findViewById(R.id.rl_other_reason);
        // Only the "other" choice shows the text box. Its text stays when the box is hidden, but a
        // preset label replaces it on submit.
        mRadiogroupMallReturn.setOnCheckedChangeListener((group, checkedId) ->
                rlOtherReason.setVisibility(checkedId == R.id.radio_mall_return_other ? View.VISIBLE : View.GONE));
        mReturnGoodsReason = (EditText) findViewById(R.id.return_goods_reason);
        mReturnGoodsReason.setHint("请输入" + applyName() + "原因");
        // TextNumWatcher gets the counter view and the limit 200, and the override also cuts text
        // longer than maxNum. setText re-enters this listener once with the cut text, which no
        // longer exceeds maxNum, so the cutting stops there.
        mReturnGoodsReason.addTextChangedListener(new TextNumWatcher((TextView) findViewById(R.id.return_goods_reason_num), 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > maxNum) {
                    mReturnGoodsReason.setText(s.subSequence(0, maxNum));
                }
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            loadSubmit();
        }
    }

    /** A preset reason is sent as its label; "other" sends the typed text, 3 to 200 characters. */
    private void loadSubmit() {
        // Trimmed first, so the minimum counts characters without surrounding blanks: " ab " fails
        // with 2.
        String strReason = mReturnGoodsReason.getText().toString().trim();
        int checkedId = mRadiogroupMallReturn.getCheckedRadioButtonId();
        if (checkedId == R.id.radio_mall_return_other) {
            if (TextUtils.isEmpty(strReason)) {
                showToast("请输入" + applyName() + "原因");
                return;
            } else if (strReason.length() < 3) {
                showToast(applyName() + "原因不能少于3个字");
                return;
            }
        } else if (checkedId != View.NO_ID) {
            strReason = ((RadioButton) findViewById(checkedId)).getText().toString();
        } else {
            showToast("请选择或输入" + applyName() + "原因");
            return;
        }
        submit(ids, strReason).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                showToast("申请成功！");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Rows come from jsonArray in order. A line whose orderId is not in ids shows "null" as its
     * quantity, since the map lookup returns null.
     */
    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jsonArray.length();
        }

        @Override
        public JSONObject getItem(int position) {
            return jsonArray.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a row only when none is given for reuse; every view in it is set again
                // below.
                convertView = View.inflate(getContext(), R.layout.plain_goods_item, null);
            }
            JSONObject line = getItem(position);
            ((TextView) convertView.findViewById(R.id.textview_desc)).setText(line.stringForKey("goodsInfo"));
            ((TextView) convertView.findViewById(R.id.textview_unit_price)).setText(getString(R.string.rmb, line.stringForKey("unitPrice")));
            ((TextView) convertView.findViewById(R.id.textview_quantity)).setText(applyName() + "数量：" + mSelectGoods.get(line.stringForKey("orderId")));
            YYImageDownloader.downloadImage(line.stringForKey("goodsImagePath"), (ImageView) convertView.findViewById(R.id.imageview_logo));
            return convertView;
        }
    }
}
