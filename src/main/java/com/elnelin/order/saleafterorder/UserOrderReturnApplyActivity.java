/*
 * Shows the goods of one order for after-sales service, lets the user pick items and quantities,
 * and sends them on to a return screen or an exchange screen. onCreate parses the order JSON
 * passed in the intent. initView reads the header and item array and wires the listeners.
 * GoodsAdapter then draws one row per item and keeps the selection maps in step with each row's
 * picker. Quantity changes reach the selection through an RxBus event, or through a number dialog
 * whose result is kept in fixCount and reapplied on the next draw. A submit click joins the
 * selection into an id:quantity string plus a JSON array of item objects and starts the next
 * activity; when that activity returns OK, this one also finishes with OK.
 */
package com.elnelin.order.saleafterorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.HorizontalPicker;
import com.common.eventbus.RxBus;
import com.common.util.TextNumWatcher;
import com.common.util.ViewHolder;
import com.yxim.session.SessionHelper;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 申请售后提交
 */
public class UserOrderReturnApplyActivity extends YYNavActivity {

    /**
     * Keys for the item objects in the order's item array; kResponse_orderReturnId is also used as
     * an intent extra name in the exchange branch.
     */
    public static final String kResponse_orderHeaderId = "orderHeaderId";
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_orderingQuantity = "orderingQuantity";
    public static final String kResponse_isHasChange = "isHasChange";
    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_goodsStyle = "goodsStyle";
    public static final String kResponse_brandName = "brandName";
    public static final String kResponse_goodsId = "goodsId";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_totalMoney = "totalMoney";
    public static final String kResponse_goodsImagePath = "goodsImagePath";
    public static final String kResponse_discountAmount = "discountAmount";
    public static final String kResponse_unitPrice = "unitPrice";
    public static final String kResponse_goodsInfo = "goodsInfo";
    public static final String kResponse_availableReturnQuantity = "availableReturnQuantity";
    public static final String kResponse_orderReturnId = "orderReturnId";

    @BindView(R.id.button_change)
    TextView mTvSelectAll;

    @BindView(R.id.layout_pay_selected)
    TextView mTvSubmit;
    @BindView(R.id.tv_reserve)
    TextView mTvSubmit1;

    @BindView(R.id.layout_adapter)
    View mViewHLine;
    @BindView(R.id.tv_photo)
    AdapterLayout mLayoutAdapter;

    /**
     * When true, the row select icons and the select-all control are hidden.
     */
    private boolean mButtonStatus;
    private JSONArray jsonArray;
    /**
     * Selected items, mapping order id to the chosen quantity as a decimal string; its entries
     * become the ids extra, and its size drives the select-all state.
     */
    private final HashMap<String, String> mSelectGoods = new HashMap<>();
    /**
     * Selected item JSON objects keyed by order id, added and removed together with mSelectGoods
     * by the row select icon; they are sent as a JSON array to the next screen.
     */
    private final HashMap<String, JSONObject> mSelectGoodsObj = new HashMap<>();
    /**
     * For each selected order id, whether that item's isHasChange is "0"; it is read only to
     * decide whether the exchange button shows.
     */
    private final HashMap<String, Boolean> mSelectGoodStatus = new HashMap<>();
    /**
     * Source that select-all copies into mSelectGoods; initView clears it.
     */
    private final HashMap<String, String> mAllGoods = new HashMap<>();

    @BindView(base.lib.R.id.type_template_HorizontallistView)
    RadioGroup mRadiogroupMallReturn;
    @BindView(R.id.textview_unit_count)
    RadioButton mRadioMallReturnError;
    @BindView(base.lib.R.id.scanHorizontalLineImageView)
    RadioButton mRadioMallReturnLongTime;
    @BindView(R.id.radio_mall_return_damaged)
    View mViewLineBottom;
    @BindView(R.id.tv_vin)
    RadioButton mRadioMallReturnOther;
    @BindView(R.id.return_reason_layout)
    EditText mReturnGoodsReason;
    @BindView(R.id.radiogroup_mall_return)
    TextView mReturnGoodsReasonNum;
    @BindView(R.id.fragment_car_data_query)
    RelativeLayout mRlOtherReason;
    @BindView(base.lib.R.id.imbtn_takepic)
    RadioButton mRadioMallReturnDamaged;

    String orderTime;
    String stringOrderId;
    private String returnGoodsInfo;
    String strReason;

    /**
     * Quantities entered through the number dialog, keyed by order id; once an id is present,
     * picker moves also update it, and getView pushes the stored value back into the row's picker.
     */
    private final HashMap<String, Integer> fixCount = new HashMap<>();
    /**
     * Exchange-button flag, recomputed on each row selection toggle so that it is true only when
     * every selected item can be exchanged.
     */
    private boolean mChangeButton = true;
    @BindView(base.lib.R.id.type_template_listView)
    LinearLayout mReturnReasonLayout;
    /**
     * Whole order parsed from the intent extra; getView and the chat action read supplierUserId
     * from it.
     */
    private JSONObject jsonOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_return_goods_page);
        navBar.setTitle("申请售后提交");
        navBar.showRightButton(false);
        mTvSubmit.setText("退货");
        mReturnReasonLayout.setVisibility(View.GONE);
        // The order arrives as a JSON string under this extra and is parsed once here.
        returnGoodsInfo = getIntent().getStringExtra("orderReturnId");
        jsonOrder = new JSONObject(returnGoodsInfo);
        // initView fills jsonArray and the header fields that the adapter reads, so it has to run
        // before setAdapter.
        initView(jsonOrder);
        mAdapter = new GoodsAdapter();
        mLayoutAdapter.setUseRecycler(false);
        mLayoutAdapter.setAdapter(mAdapter);
        // Hiding select-all here overrides the visibility initView has just set, because this call
        // comes later.
        mTvSelectAll.setVisibility(View.GONE);
        setOnclickListener(mTvSelectAll, mTvSubmit, mTvSubmit1);
    }

    public void initView(JSONObject orderList) {
        // Resets the selection sources before the new order's items are read.
        mSelectGoods.clear();
        mAllGoods.clear();
        if (orderList != null) {
            orderTime = orderList.stringForKey("orderHeaderDate");
            stringOrderId = orderList.stringForKey("orderHeaderId");
            jsonArray = orderList.arrayForKey("orderList");

            // Only the "other" reason shows the free-text reason area.
            mRadiogroupMallReturn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == com.elleto.b2bautozimall.R.id.radio_mall_return_other) {
                        mRlOtherReason.setVisibility(View.VISIBLE);
                    } else {
                        mRlOtherReason.setVisibility(View.GONE);
                    }
                }
            });
            // Beyond maxNum characters the text is cut back to maxNum and the caret moved to the
            // end, so pasting 250 characters against the 200 limit keeps the first 200.
            mReturnGoodsReason.addTextChangedListener(new TextNumWatcher(mReturnGoodsReasonNum, 200) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (s.length() > maxNum) {
                        s = s.subSequence(0, maxNum);
                        mReturnGoodsReason.setText(s);
                        mReturnGoodsReason.setSelection(s.length());
                    }
                }
            });
            // The subscription handles bus events on the main thread, the same thread getView
            // changes the selection on; onDestroy unregisters it.
            observable = RxBus.getInstance().register(this);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (o instanceof OrderPackage) {
                        OrderPackage prg = (OrderPackage) o;
                        YYLog.d("received :" + prg.toString());
                        String orderId = prg.inOrderId;
                        int value = prg.inNewValue;
                        // Only items that are already selected take the new picker value, so
                        // moving a picker never selects an item by itself.
                        if (mSelectGoods.containsKey(orderId)) {
                            mSelectGoods.put(orderId, value + "");
                        }
                    }
                }
            });

            mTvSelectAll.setVisibility(mButtonStatus ? View.GONE : View.VISIBLE);
            int count = 0;

            // Counts items whose isHasChange is "0"; the exchange button shows if at least one
            // exists, and INVISIBLE rather than GONE keeps its layout space.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                String status = obj.stringForKey(kResponse_isHasChange);
                if ("0".equals(status)) {
                    count++;
                }
            }
            mTvSubmit1.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == com.elleto.b2bautozimall.R.id.tv_submit) {
            String orderGoodsId = "";
            JSONArray orderGoodsJsonId = new JSONArray();
            // Return branch. With mSelectGoods {A=2, B=1} this loop builds "A:2,B:1,", and the
            // substring below drops the final comma. HashMap order is unspecified, so the ids and
            // the JSON array can come out in any order.
            for (Map.Entry<String, String> en : mSelectGoods.entrySet()) {
                orderGoodsId += en.getKey() + ":" + en.getValue() + ",";
            }

            for (Map.Entry<String, JSONObject> en : mSelectGoodsObj.entrySet()) {

                JSONObject valObj = en.getValue();
                orderGoodsJsonId.put(valObj);
            }

            // An empty string means nothing is selected, so a toast is shown and no screen opens.
            if (orderGoodsId.length() == 0) {
                showToast("您还没有选择要退货的单子");
            } else {
                orderGoodsId = orderGoodsId.substring(0, orderGoodsId.length() - 1);
                YYLog.d("UserOrderReturnAddActivity ------>" + orderGoodsId);
                Intent intent = new Intent(this, UserOrderReturnAddActivity.class);
                intent.putExtra("orderReturnId", orderGoodsJsonId.toString());
                intent.putExtra("ids", orderGoodsId);
                // Request code 1 is shared with the exchange branch, and onActivityResult handles
                // both the same way.
                startActivityForResult(intent, 1);
            }
        } else if (id == com.elleto.b2bautozimall.R.id.tv_submit1) {
            // Exchange branch: same encoding as the return branch, but the target is the exchange
            // screen; kResponse_orderReturnId has the same text as the literal extra name used
            // above.
            String orderGoodsId = "";
            JSONArray orderGoodsJsonId = new JSONArray();
            for (Map.Entry<String, String> en : mSelectGoods.entrySet()) {
                orderGoodsId += en.getKey() + ":" + en.getValue() + ",";
            }

            for (Map.Entry<String, JSONObject> en : mSelectGoodsObj.entrySet()) {
                JSONObject obj = en.getValue();
                orderGoodsJsonId.put(obj);
            }
            if (orderGoodsId.length() == 0) {
                showToast("您还没有选择要换货的单子");
            } else {
                orderGoodsId = orderGoodsId.substring(0, orderGoodsId.length() - 1);
                YYLog.d("UserOrderReturnAddActivity ------>" + orderGoodsId);
                Intent intent = new Intent(this, UserOrderChangeActivity.class);
                intent.putExtra(kResponse_orderReturnId, orderGoodsJsonId.toString());
                intent.putExtra("ids", orderGoodsId);
                startActivityForResult(intent, 1);
            }
        } else if (id == com.elleto.b2bautozimall.R.id.tv_select_all) {
            // Select-all toggles its own selected state and changes only mSelectGoods, leaving
            // mSelectGoodsObj and mSelectGoodStatus as they were; notifyDataSetChanged then
            // re-marks each row icon from mSelectGoods.
            v.setSelected(!v.isSelected());
            boolean isAll = v.isSelected();
            if (isAll) {
                mSelectGoods.putAll(mAllGoods);
            } else {
                mSelectGoods.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription made in initView so no more events reach this finished
        // activity.
        RxBus.getInstance().unregister(observable);
    }

    private Observable<OrderPackage> observable;

    /**
     * 退货或换货页面提交成功后，本页也返回成功并关闭
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Opens a numeric prompt prefilled with the picker's current value; the EditText is kept in
     * editNum so the positive-button callback can read it.
     */
    private void showNumInputDialog(String orderId, int defaultValue) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);
        builder.setPositiveButton("确定", (dialog, which) -> confirmFixCount(orderId, dialog, which));
        builder.setNegativeButton("取消", null);
        editNum.setText(String.valueOf(defaultValue));
        // Puts the caret after the prefilled number, e.g. after "3".
        editNum.setSelection(String.valueOf(defaultValue).length());
        editNum.setTag(orderId);
        builder.show();
    }

    private EditText editNum;

    /**
     * Applies the dialog value. The text must be non-empty and digits only, so blanks and signs
     * are ignored. A value too large for int, such as 99999999999, makes parseInt throw and the
     * input is dropped, while "0" becomes 1. The stored count reaches the row's picker on the next
     * getView through notifyDataSetChanged.
     */
    void confirmFixCount(String orderId, DialogInterface dialog, int which) {
        String numStr = editNum.getText().toString();
        String tag = (String) editNum.getTag();
        if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
            int num;
            try {
                num = Integer.parseInt(numStr);
            } catch (NumberFormatException e) {
                return;
            }
            if (num <= 0) {
                num = 1;
            }
            fixCount.put(orderId, num);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bus event carrying an order id and a picker's new value; each row picker posts it, and the
     * subscriber in initView consumes it.
     */
    private class OrderPackage {
        public final String inOrderId;
        public final int inNewValue;

        public OrderPackage(String orderId, int mInNewValue) {
            this.inOrderId = orderId;
            this.inNewValue = mInNewValue;
        }

        @Override
        public String toString() {
            return "orderId:" + inOrderId + "--value:" + inNewValue;
        }
    }

    private GoodsAdapter mAdapter;

    /**
     * Draws one row per element of jsonArray into the AdapterLayout; rows share state with the
     * activity through the selection maps, fixCount and mChangeButton.
     */
    class GoodsAdapter extends BaseAdapter {

        private GoodsAdapter() {
        }

        @Override
        public int getCount() {
            // Gives zero rows until initView has set jsonArray.
            return jsonArray == null ? 0 : jsonArray.length();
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

            // A recycled row is reused as it is, and ViewHolder.get looks up its child views.
            if (convertView == null) {
                convertView = View.inflate(UserOrderReturnApplyActivity.this,
                        com.elleto.b2bautozimall.R.layout.layout_return_goods_apply, null);
            }
            final int currentPosition = position;
            JSONObject orderObj = getItem(currentPosition);
            ImageView ivGoodsSelect = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.iv_goods_select);
            LinearLayout layoutTitle = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.layout_title);
            ImageView ivGoodPhoto = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.goods_photo);
            TextView tvGoodsDescend = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_goods_descend);
            TextView tvOrderId = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_order_id);
            View vLine = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.view_line);
            TextView tvMemberPrice = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_member_price);
            TextView tvMember = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_member);
            TextView tvDiscountMoney = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_discount_money);
            TextView tvQuantity = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_quantity);
            TextView mTextviewOrderTime = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_order_time);
            TextView mTextviewWareHouseName = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.tv_wareHouse_name);
            TextView tvOrderState = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.tv_order_state);
            TextView mTextviewService = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.tv_service);
            HorizontalPicker hpGoods = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.hpicker_goods);

            // The order number, divider and order time show only on the first row, so they act as
            // a header for the whole list.
            tvOrderId.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            vLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            TextView tvWuRenCang = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.tv_wurencang);
            // The extra label appears only for items with a non-empty FsId.
            String fsId = orderObj.stringForKey("FsId");
            tvWuRenCang.setVisibility(TextUtils.isEmpty(fsId) ? View.GONE : View.VISIBLE);

            mTextviewService.setOnClickListener(this::startSupplierSession);
            // The chat control shows only when the order has a supplierUserId.
            mTextviewService.setVisibility(TextUtils.isEmpty(jsonOrder.stringForKey("supplierUserId")) ? View.GONE : View.VISIBLE);

            final String orderId = orderObj.stringForKey(kResponse_orderId);
            String isHasChange = orderObj.stringForKey(kResponse_isHasChange);
            String goodsImage = orderObj.stringForKey(kResponse_goodsImagePath);
            String discountMoney = orderObj.stringForKey(kResponse_discountAmount);
            String orderDesc = orderObj.stringForKey(kResponse_goodsInfo);
            String unitPrice = orderObj.stringForKey(kResponse_unitPrice);
            String orderingQuantity = orderObj.stringForKey(kResponse_orderingQuantity);
            // availableReturnQuantity is read as an int and becomes the picker's maximum, so a
            // value of 5 sets the picker's maximum to 5.
            int orderQuantity = orderObj.getInt(kResponse_availableReturnQuantity);
            mTextviewWareHouseName.setText(orderObj.stringForKey("supplierName"));
            tvDiscountMoney.setText("优惠：" + discountMoney + "元");
            tvOrderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, stringOrderId));
            mTextviewOrderTime.setText("下单时间:" + orderTime);
            mTextviewOrderTime.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            tvGoodsDescend.setText(orderDesc);
            tvMemberPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
            tvQuantity.setText("可退数量:" + orderQuantity + "件");
            tvMember.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x, orderingQuantity));
            // The row's item object is stored as the picker tag so the click handler can read its
            // order id even after the view is reused.
            hpGoods.setTag(orderObj);
            hpGoods.setMaxValue(orderQuantity);
            hpGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HorizontalPicker picker = (HorizontalPicker) v;
                    JSONObject jsonTagObj = (JSONObject) v.getTag();
                    String id = jsonTagObj.stringForKey(kResponse_orderId);
                    UserOrderReturnApplyActivity.this.showNumInputDialog(id, picker.getValue());
                }
            });
            YYImageDownloader.downloadImage(goodsImage, ivGoodPhoto);

            // Each change is posted on the bus, which updates mSelectGoods if the item is
            // selected. fixCount is updated only for ids already set through the dialog, so a
            // later picker move replaces the dialog value instead of being undone on the next
            // redraw.
            hpGoods.setOnValueChangedListener(new HorizontalPicker.OnValueChangedListener() {
                @Override
                public void onValueChanged(View view, int oldValue, int newValue) {
                    RxBus.getInstance().post(new OrderPackage(orderId, newValue));
                    if (fixCount.containsKey(orderId)) {
                        fixCount.put(orderId, newValue);
                    }
                }
            });
            // Reapplies the dialog value to this row's picker; rows without a stored value get no
            // setValue call here.
            if (fixCount.containsKey(orderId)) {
                int fixCountStored = fixCount.get(orderId);
                hpGoods.setValue(fixCountStored);
            }
            ivGoodsSelect.setTag(orderObj);
            ivGoodsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the icon adds the item to, or removes it from, all three selection
                    // maps together; the stored quantity is the picker value at click time.
                    v.setSelected(!v.isSelected());
                    JSONObject tags = (JSONObject) v.getTag();

                    if (v.isSelected()) {
                        mSelectGoods.put(orderId, hpGoods.getValue() + "");
                        mSelectGoodStatus.put(orderId, "0".equals(isHasChange));
                        mSelectGoodsObj.put(orderId, tags);
                    } else {
                        mSelectGoodStatus.remove(orderId);
                        mSelectGoods.remove(orderId);
                        mSelectGoodsObj.remove(orderId);
                    }


                    // Recomputes exchange visibility. The AND over the statuses turns false if any
                    // selected item has isHasChange other than "0", and the count check sets it
                    // true when all of them do. With selected {A=true, B=false}, count is 1 of 2
                    // and the button hides; deselecting B gives 1 of 1 and it shows again. An
                    // empty selection also shows it.
                    if (mSelectGoodStatus.size() == 0) {
                        mChangeButton = true;
                    }

                    Iterator iter = mSelectGoodStatus.entrySet().iterator();
                    int count = 0;
                    while (iter.hasNext()) {
                        HashMap.Entry entry = (HashMap.Entry) iter.next();
                        Object val = entry.getValue();
                        boolean isComplete = (boolean) val;
                        if (isComplete) {
                            count++;
                        }
                        mChangeButton = mChangeButton && isComplete; //在值都为true的情况下赋值
                    }
                    if (count == mSelectGoodStatus.size()) {
                        mChangeButton = true;
                    }
                    //这里做个判断显示和隐藏换货按钮
                    mTvSubmit1.setVisibility(mChangeButton ? View.VISIBLE : View.INVISIBLE);
                    // Redraws the rows and refreshes select-all through the override below.
                    notifyDataSetChanged();
                }
            });
            // For a selected row, the stored quantity is refreshed from the picker, which may just
            // have been set from fixCount.
            if (mSelectGoods.containsKey(orderId)) {
                int currentNum = hpGoods.getValue();
                mSelectGoods.put(orderId, currentNum + "");
                ivGoodsSelect.setSelected(true);
            } else {
                ivGoodsSelect.setSelected(false);
            }
            ivGoodsSelect.setVisibility(mButtonStatus ? View.GONE : View.VISIBLE);
            return convertView;
        }

        /**
         * Opens a one-to-one chat with the order's supplier user id.
         */
        void startSupplierSession(View v) {
            SessionHelper.startP2PSession(getContext(), jsonOrder.stringForKey("supplierUserId"));
        }

        @Override
        public void notifyDataSetChanged() {
            // Select-all reads as selected when the number of selected ids equals the row count,
            // e.g. 3 of 3; with no rows and no selection both are 0, so it is selected as well.
            if (getCount() == mSelectGoods.size()) {
                mTvSelectAll.setSelected(true);
            } else {
                mTvSelectAll.setSelected(false);
            }
            super.notifyDataSetChanged();
        }
    }


}
