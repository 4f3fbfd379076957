/*
 * Screen for applying to return goods from one child order. The order bean from the launching
 * intent becomes the goods list; mSelectGoods holds the chosen goods ids with their return counts.
 * Quantity pickers in the list post their changes through RxBus, and the subscription made in
 * initView copies them into mSelectGoods. The submit click turns that map into an id and count and
 * picks a reason from the radio buttons. It then sends the refund request and closes on success. A
 * global layout listener hides the bottom bar while the soft keyboard is up; it is removed in
 * onStop and added again in onRestart.
 */
package jyj.returnorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.bean.JyjOrderList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JyjOrderReturnAddActivity extends YYNavActivity implements ViewTreeObserver.OnGlobalLayoutListener{

    private View rootView;//activity的根视图
    private boolean mKeyboardUp; //软键盘是否是弹起状态

    // 原因相关view
    @BindView(R.id.radio_mall_return_damaged)View mViewLineBottom;//占位线
    @BindView(base.lib.R.id.imbtn_takepic)RadioButton mRadioMallReturnDamaged;//包装破损
    @BindView(R.id.textview_unit_count)RadioButton mRadioMallReturnError;//订错型号
    @BindView(base.lib.R.id.scanHorizontalLineImageView)RadioButton mRadioMallReturnLongTime;//配送时间过长
    @BindView(R.id.tv_vin)RadioButton mRadioMallReturnOther;//其他
    @BindView(base.lib.R.id.type_template_HorizontallistView)RadioGroup mRadiogroupMallReturn;//退货原因RadioButton的RadioGroup
    @BindView(R.id.tv_photo)AdapterLayout mLayoutAdapter;//商品列表

    @BindView(R.id.return_reason_layout)EditText mReturnGoodsReason; //具体的退货原因
    @BindView(R.id.radiogroup_mall_return)TextView mReturnGoodsReasonNum; //具体的退货原因数目

    @BindView(R.id.fragment_car_data_query)RelativeLayout mRlOtherReason;//其他的原因

    @BindView(R.id.textview_count)RelativeLayout mRlBottom; //底部的完成
    @BindView(R.id.button_change)TextView mTvSelectAll;//全选
    @BindView(R.id.layout_pay_selected)TextView mTvSubmit;//提交
    @BindView(R.id.layout_adapter)View mViewHLine;//分的那条线


    private List<JyjOrderList.ChildOrderBean> jsonArray;
    private GoodsAdapter mAdapter;
    private boolean mButtonStatus;
    private EditText editNum;

    /**
     * Maps goods id to the return count as a string, and holds only the goods currently chosen for
     * return; submit and the select-all state both read it.
     */
    private final HashMap<String, String> mSelectGoods = new HashMap<>();
    /**
     * Every goods id in jsonArray mapped to "1"; select-all copies it into mSelectGoods, and
     * getView later overwrites each count with the picker value.
     */
    private final HashMap<String, String> mAllGoods = new HashMap<>();
    String orderTime;//下单时间
    String strReason;//最后的原因
    String stringOrderId;//订单的id

    /**
     * The bean is passed as a Serializable extra under Extra.orders, the same key onCreate reads
     * back.
     */
    public static void start(Context context,JyjOrderList.ChildOrderBean jyjOrderList) {
        Intent intent = new Intent(context, JyjOrderReturnAddActivity.class);
        intent.putExtra(Extra.orders,jyjOrderList);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_return_goods_page);
        navBar.setTitle("退货申请");
        navBar.showRightButton(false);
        // initView must run before the adapter is set, because getCount and getView read jsonArray
        // and mSelectGoods, which initView fills.
        JyjOrderList.ChildOrderBean jsonObject = (JyjOrderList.ChildOrderBean)getIntent().getSerializableExtra(Extra.orders);
        initView(jsonObject);
        mAdapter = new GoodsAdapter();
        mLayoutAdapter.setUseRecycler(false ); // 不使用回收机制
        mLayoutAdapter.setAdapter(mAdapter);
        setOnclickListener(mTvSelectAll, mTvSubmit);
        setListenerToRootView();

    }

    /**
     * Clears both maps but appends to jsonArray, so each call adds one more goods bean to the
     * list.
     */
    public void initView(JyjOrderList.ChildOrderBean jsonObject) {
        mSelectGoods.clear();
        mAllGoods.clear();
        if(jsonArray == null){
            jsonArray = new ArrayList<>();
        }
        jsonArray.add(jsonObject);
        for (int i = 0; i < jsonArray.size(); i++) {
            JyjOrderList.ChildOrderBean jsonObject1 =  jsonArray.get(i);
            // Duplicate ids share one map key, so mAllGoods can be smaller than jsonArray.
            mAllGoods.put(jsonObject1.id,"1");
        }
        // With exactly one goods line it is chosen at once, and both the select-all button and the
        // per-row check marks are hidden, since the user has nothing to choose.
        if(jsonArray.size()==1){
            mButtonStatus = true;
            mSelectGoods.putAll(mAllGoods);
        }

        //退货原因监听
        mRadiogroupMallReturn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the Other reason shows the free-text box; picking any preset hides it
                // again.
                if (checkedId == com.elleto.b2bautozimall.R.id.radio_mall_return_other) {
                    mRlOtherReason.setVisibility(View.VISIBLE);
                } else {
                    mRlOtherReason.setVisibility(View.GONE);
                }
            }
        });
        //退货的备注监听，最多200
        mReturnGoodsReason.addTextChangedListener(new TextNumWatcher(mReturnGoodsReasonNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > super.maxNum) {
                    CharSequence sequence = s.subSequence(0, super.maxNum);
                    // the cut text goes back into the reason field (it was written into the counter)
                    mReturnGoodsReason.setText(sequence);
                }
            }
        });

        // The observable is kept in a field so that onDestroy can unregister it.
        observable = RxBus.getInstance().register(this);

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object next) {
                        if (next instanceof OrderPackage) {
                            OrderPackage prg = ((OrderPackage) next);
                            YYLog.d("received :" + prg.toString());
                            String orderId = prg.inOrderId;
                            int value = prg.inNewValue;
                            // A picker change counts only for goods already selected; a change on
                            // an unselected row is ignored until the row is selected. Selecting it
                            // then reads the picker value directly.
                            if(mSelectGoods.containsKey(orderId)){
                                mSelectGoods.put(orderId,value + "");
                            }
                        }
                    }
                });
        mTvSelectAll.setVisibility(mButtonStatus ? View.GONE :View.VISIBLE);
    }




    @Override
    public void onClick(View v) {
        super.onClick(v);
        //退货的提交
        if (v.getId() == com.elleto.b2bautozimall.R.id.tv_submit) {
            // Builds "id:count," for each selected entry; e.g. one entry "42"→"3" gives "42:3,",
            // and the trailing comma is cut below.
            String orderPackage = "";
            Set<Map.Entry<String, String>> set = mSelectGoods.entrySet();
            for (Map.Entry<String, String> en : set) {
                orderPackage = orderPackage + en.getKey() + ":" + en.getValue() + ",";
            }
            // An empty string means mSelectGoods had no entries.
            if (orderPackage.length() == 0) {
                showToast("您还没有选择要退货的单子");
            } else {
                orderPackage = orderPackage.substring(0, orderPackage.length() - 1);
                YYLog.d("UserOrderReturnAddActivity ------>" + orderPackage);
                if (orderPackage.contains(":")) {
                    // For a single selected goods, "42:3" splits into id "42" and count "3", which
                    // go to the request with the trimmed note text.
                    String[] param = orderPackage.split(":");
                    String strReturnReason = mReturnGoodsReason.getText().toString().trim();
                    loadAddReturnOrder(param[0], param[1], strReturnReason);
                }
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_select_all) {
            // The button's selected flag serves as the select-all state: selecting copies every id
            // with count "1", and deselecting empties the selection. The adapter then redraws, and
            // getView replaces each count with its picker value.
            v.setSelected(!v.isSelected());
            boolean isAll = v.isSelected();
            if (isAll) {
                mSelectGoods.putAll(mAllGoods); //全选添加
            } else {
                mSelectGoods.clear();
            }
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * A checked preset replaces the typed note with its fixed text, so the note is checked only
     * for Other. There the trimmed text must be 3 to 200 characters; for example "ab" is rejected
     * and "bad fit" passes. Each failed check shows a message and sends nothing.
     */
    private void loadAddReturnOrder(String id, String count, String strReason) {
        if(mRadioMallReturnError.isChecked()) {
            strReason = "订错型号";
        }else if(mRadioMallReturnDamaged.isChecked()) {
            strReason = "包装破损";
        }else if(mRadioMallReturnLongTime.isChecked()) {
            strReason = "配送时间过长";
        }else if(mRadioMallReturnOther.isChecked()) {
            if(TextUtils.isEmpty(strReason) ){
                showToast("请输入退货原因");
                return;
            }else if(strReason.length()<3){
                showToast("退货原因不能少于3个字");
                return;
            }else if(strReason.length()>200){
                showToast("退货原因不能多于200个字");
                return;
            }
        }else {
                showToast("请选择或输入退货原因");
                return;
        }
        // On success the activity shows a message and closes. Errors are left to
        // ProgressSubscriber.
        JyjHttpRequest.ApiMallRefundRefund(JyjHttpParams.paramApiMallRefundRefund(
                    id, strReason ,count))
                .subscribe(new ProgressSubscriber(getContext()){
                    @Override
                    public void onNext(Object o) {
                        showToast("申请成功！");
                        finish();
                    }
                });
    }

    /**
     * 监测键盘
     *
     * @param rootView
     * @return
     */
    private boolean isKeyboardShown(View rootView) {
        // The threshold is in dp: on a screen of density 2 it is 200 px. A keyboard covering 700
        // px makes heightDiff 700, which counts as shown, while a gap of 150 px does not.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The visible display frame shrinks from the bottom while the keyboard is up, so the gap
        // between the root view's bottom and the frame's bottom estimates the keyboard height.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * The decor view is kept in rootView because onGlobalLayout, onStop and onRestart all use it.
     */
    private void setListenerToRootView() {
        rootView = getWindow().getDecorView();
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }
    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass, so the bottom bar follows each keyboard show or hide.
        mKeyboardUp = isKeyboardShown(rootView);
        mRlBottom.setVisibility(mKeyboardUp ? View.GONE : View.VISIBLE);//根据键盘状态设置View，来根据移除底部布局来保证键盘能够输入
    }
    @Override
    protected void onStop() {
        super.onStop();
        //移除监听
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
    /**
     * onRestart comes only after onStop, so the listener removed there is added back once before
     * the screen shows again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //重新添加监听
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Receives the OrderPackage values that the list's pickers post, and is unregistered in
     * onDestroy.
     */
    private  Observable<OrderPackage> observable;

    /**
     * Opens a number entry for a picker, prefilled with its current value and with the cursor at
     * the end.
     */
    private void showNumInputDialog(JyjOrderList.ChildOrderBean bean,int defaultValue, final View view) {
        final HorizontalPicker horizontalPicker = (HorizontalPicker) view;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(),com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);

        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String numStr = editNum.getText().toString();
                // Empty text or text with non-digits closes the dialog and leaves the picker
                // unchanged; a "-" sign also counts as a non-digit.
                if (TextUtils.isEmpty(numStr) || !TextUtils.isDigitsOnly(numStr)) {
                    return;
                }
                int num = Integer.parseInt(numStr);
                // Zero becomes 1, so "0" sets the picker to 1; values above the picker's maximum
                // are passed to setValue unchanged.
                if (num <= 0)
                    num = 1;
                horizontalPicker.setValue(num);
                YYLog.i(" --- tfytft --- ");
            }
        });
        builder.setNegativeButton("取消", null);

        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(String.valueOf(defaultValue).length());
        editNum.setTag(bean);
        builder.show();
    }

    /**
     * Row adapter over jsonArray. Each row shows one goods line, a return-quantity picker and a
     * check mark, and writes selection changes into mSelectGoods.
     */
    class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jsonArray == null ? 0 : jsonArray.size();
        }

        @Override
        public JyjOrderList.ChildOrderBean getItem(int position) {
            return jsonArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because the rows carry no numeric key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = View.inflate(JyjOrderReturnAddActivity.this, com.elleto.b2bautozimall.R.layout.layout_return_goods_apply, null);
            }
            JyjOrderList.ChildOrderBean object = getItem(position);
            ImageView ivGoodsSelect = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.iv_goods_select);
            ImageView ivGoodPhoto = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.goods_photo);
            TextView tvGoodsDescend = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_goods_descend);
            TextView tvOrderId = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_order_id);
            TextView tvMemberPrice = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_member_price);
            TextView tvMember = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_member);
            TextView tvDiscountMoney = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_discount_money);
            TextView tvQuantity = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.textview_quantity);
            final HorizontalPicker hpGoods = ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.hpicker_goods);

            tvOrderId.setVisibility(View.GONE);
            final String orderId = object.id;
            String goodsImage = object.goodsImg;
            String orderDesc = object.goodsName;
            String unitPrice = object.unitPrice;
            String orderingQuantity = object.orderingQuantity;//订货数量
            int orderQuantity = 0; //可退货数量
            // A missing or non-numeric availableReturnQuantity leaves 0, which also becomes the
            // picker's maximum.
            try {
                orderQuantity = Integer.parseInt(object.availableReturnQuantity);
            } catch (Exception e) {
            }
            tvDiscountMoney.setVisibility(View.GONE);
            tvOrderId.setText(JyjOrderReturnAddActivity.this.getResources().getString(com.elleto.b2bautozimall.R.string.order_id, object.orderCode));
            tvGoodsDescend.setText(orderDesc);
            tvMemberPrice.setText(JyjOrderReturnAddActivity.this.getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
            tvQuantity.setText("可退货量:"+orderQuantity+"件");
            hpGoods.setMaxValue(orderQuantity);
            YYImageDownloader.downloadImage(goodsImage, ivGoodPhoto);
            // The picker value is read before this row's listeners are replaced, so the count
            // stored below is what the picker showed when the row was drawn.
            int currentNum = hpGoods.getValue();
            hpGoods.setTag(object);
            hpGoods.setOnValueChangedListener(new HorizontalPicker.OnValueChangedListener() {
                @Override
                public void onValueChanged(View v, int oldValue, int newValue) {
                    // The change is posted instead of written to mSelectGoods directly, and the
                    // subscription in initView stores it only for selected goods.
                    RxBus.getInstance().post(new OrderPackage(orderId, newValue));
                }
            });
            hpGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean comes from the tag set above, so a reused row view opens the dialog
                    // for the goods it now shows.
                    JyjOrderList.ChildOrderBean bean = (JyjOrderList.ChildOrderBean) v.getTag();
                    showNumInputDialog(bean,hpGoods.getValue(), v);
                }
            });
            ivGoodsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        // Selecting stores the picker value at that moment, and the redraw then
                        // updates the select-all state.
                        mSelectGoods.put(orderId,hpGoods.getValue()+"");
                    } else {
                        mSelectGoods.remove(orderId);
                    }
                    notifyDataSetChanged();
                }
            });
            if (mSelectGoods.containsKey(orderId)) {
                // Each redraw rewrites the stored count from the picker, replacing the initial "1"
                // from select-all.
                mSelectGoods.put(orderId,currentNum + "");
                ivGoodsSelect.setSelected(true);
            } else {
                ivGoodsSelect.setSelected(false);
            }
            ivGoodsSelect.setVisibility(mButtonStatus?View.GONE:View.VISIBLE);
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Select-all shows as selected only when the number of selected entries equals the
            // number of rows; e.g. 2 of 3 chosen clears it.
            if (getCount() == mSelectGoods.size()) {
                mTvSelectAll.setSelected(true);
            } else {
                mTvSelectAll.setSelected(false);
            }
            super.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observable registered in initView, so this activity gets no more posted
        // values after it is destroyed.
        RxBus.getInstance().unregister(observable);
    }

    /**
     * Immutable message for one picker change, carrying the goods id and the new count; toString
     * is used for the log line.
     */
    private class OrderPackage {
        public final String inOrderId;
        public final int inNewValue;

        public OrderPackage(String orderId, int newValue) {
            this.inOrderId = orderId;
            this.inNewValue = newValue;
        }

        @Override
        public String toString() {
            return "orderId:" + inOrderId + "--value:" + inNewValue;
        }
    }


    /**
     * Holds the intent extra key shared by start and onCreate.
     */
    public static class Extra {
        public static String orders = "orders";
    }

    public static final String kResponse_goodsId = "goodsId";
    public static final String kResponse_goodsStyle = "goodsStyle";
    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_brandName = "brandName";
    public static final String kResponse_orderReturnId = "orderReturnId";
    public static final String kResponse_goodsInfo = "goodsInfo";
    public static final String kResponse_goodsImagePath = "goodsImagePath";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_unitPrice = "unitPrice";
    public static final String kResponse_discountAmount = "discountAmount";
    public static final String kResponse_orderingQuantity = "orderingQuantity";
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_totalMoney = "totalMoney";
    public static final String kResponse_availableReturnQuantity = "availableReturnQuantity";
}
