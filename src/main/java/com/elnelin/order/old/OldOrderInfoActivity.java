/*
 * Shows the details of one order. The order arrives as a JSON string in the launching intent, is
 * drawn at once, then is fetched again from the server by its orderId and redrawn from the new
 * data. onCreate runs initOrderData, initView, setViewData and loadOrder in that order;
 * setViewData reads only jsonData, so loadOrder's callback replaces jsonData and calls it again.
 * Intent flags decide whether the cancel and commit buttons show, and showRefuseDialog builds a
 * cancellation dialog whose reason box is capped at 200 characters.
 */
package com.elnelin.order.old;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.controller.MallController;
import com.common.util.TextNumWatcher;
import com.lanretor.MallGoodsInfoAcrivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.logistics.UserOrderTraceActivity;
import com.elnelin.order.model.OrderDetailBean;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

public class OldOrderInfoActivity extends YYNavActivity {

    /**
     * Intent extra keys under which the caller passes the order JSON string and its creation time.
     */
    public static final class Extra {
        public static final String kIn_orderData = "orderData";
        public static final String kIn_create_time = "createTime";
    }

    public static final String kSources_section = "section";
    public static final String kSources_sources = "sources";
    public static final String kSources_cell = "cell";
    public static final String kSources_cell_title = "title";
    public static final String kSources_cell_tag = "tag";

    /**
     * The kResponse_ keys are looked up in jsonData, which holds either the intent's JSON or the
     * JSON built from OrderDetailBean, so each key must exist in both shapes for the field to show
     * after the refetch.
     */
    public static final String kResponse_goodsId = "goodsId";

    public static final String kResponse_goodsStyle = "goodsStyle";

    public static final String kResponse_goodsName = "goodsName";

    public static final String kResponse_brandName = "brandName";

    public static final String kResponse_unitPrice = "unitPrice";

    public static final String kResponse_orderingQuantity = "orderingQuantity";

    public static final String kResponse_goodsImagePath = "goodsImagePath";

    public static final String kResponse_goodsInfo = "goodsInfo";

    public static final String kResponse_discountAmount = "discountAmount";

    public static final String kResponse_payMoney = "payMoney";

    public static final String kResponse_orderStatusName = "orderStatusName";

    public static final String kResponse_customerName = "customerName";
    public static final String kResponse_customerPhone = "customerPhone";
    public static final String kResponse_deliveryFee = "deliveryFee";
    public static final String kResponse_giftList = "giftList";
    public static final String kResponse_giftName = "giftName";
    public static final String kResponse_giftNum = "giftNum";
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_orderingTime = "orderingTime";
    public static final String kResponse_promotions = "promotions";
    public static final String kResponse_receiveAddress = "receiveAddress";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_settleType = "settleType";
    public static final String kResponse_shippingType = "shippingType";
    public static final String kResponse_ticketAmt = "ticketAmt";
    public static final String kResponse_totalMoney = "totalMoney";

    /**
     * Field names describe how setViewData uses each view, not the view id it is bound to, e.g.
     * textQuantity is bound to tv_carModel_one.
     */
    @BindView(R.id.tv_carModel_one)
    TextView textQuantity;
    @BindView(R.id.tv_carModel_two)
    TextView textDiscount;
    @BindView(R.id.cell_goodStyle)
    TextView textTotalMoney;
    @BindView(R.id.tv_goodOE)
    TextView textviewOrderTime;
    @BindView(R.id.tv_connector)
    TextView textDiscountMoney;
    @BindView(R.id.textview_cart_pay)
    CellView viewCoupons;
    @BindView(R.id.tv_exchange_credit)
    CellView viewTotalMoney;
    @BindView(R.id.tv_askorder)
    CellView viewDispatch;
    @BindView(R.id.textview_cart_pay_money)
    CellView viewCouponsPrice;
    @BindView(R.id.rb_orign)
    TextView textDesc;
    @BindView(R.id.tv_carModelName)
    TextView btnCancel;
    @BindView(R.id.rg_data)
    TextView btnCommit;
    @BindView(R.id.edittext_number)
    CellView cellSettleType;
    @BindView(base.lib.R.id.fl_cancel)
    CellView cellShippingType;
    @BindView(base.lib.R.id.options3)
    LinearLayout llBottomButton;
    @BindView(R.id.rb_brand)
    ImageView imageLogo;
    @BindView(R.id.fragment_container)
    TextView textGiftInfo;
    @BindView(R.id.textview_title1)
    TextView textPromotionFlag;
    @BindView(R.id.tv_all_info)
    TextView textConnector;
    @BindView(R.id.textview_jumpto_favorite)
    TextView textConnectorPhone;
    @BindView(base.lib.R.id.picker_text)
    TextView textAddress;
    @BindView(base.lib.R.id.item_address_img)
    TextView textOrderHeaderStatus;
    @BindView(base.lib.R.id.tv_count)
    TextView textTrace;

    @BindView(com.example.news.R.id.item_ad_pics_bottom)
    TextView textUnitPrice;
    /**
     * Not bound from the page layout; assigned only when showRefuseDialog inflates its dialog, so
     * it is null before that.
     */
    private EditText etRefuseReason;

    @BindView(R.id.rb_car_type)
    View layoutGoods;

    /**
     * Starts as the intent's JSON and is replaced by the server detail when loadOrder returns.
     */
    private JSONObject jsonData;  //订单json
    /**
     * Both flags come from intent extras and only set the visibility of the cancel and commit
     * buttons.
     */
    private boolean cancelFalg;
    private boolean payFlag;
    /**
     * Set from the intent first, then overwritten from orderingTime each time setViewData runs;
     * shippingType below is overwritten the same way.
     */
    private String createTime;
    private String shippingType;
    /**
     * Taken once from the intent JSON and used for the refetch and the trace screen; it is not
     * updated when jsonData is replaced.
     */
    private String orderId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOrderData();
        // Without order JSON there is nothing to draw or refetch, so the screen closes. initView
        // must come before setViewData because it inflates the layout that setViewData writes
        // into.
        if (jsonData == null) {
            finish();
        } else {
            initView();
            setViewData();
            loadOrder(orderId);

        }
    }

    private void initOrderData() {
        // Only a non-empty orderData string creates jsonData, so a missing or empty extra both end
        // in onCreate's finish.
        String str = getIntent().getStringExtra(Extra.kIn_orderData);
        createTime = getIntent().getStringExtra(Extra.kIn_create_time);
        cancelFalg = getIntent().getBooleanExtra("cancelFlag", false);
        payFlag = getIntent().getBooleanExtra("payFlag", false);
        shippingType = getIntent().getStringExtra("shippingType");
        getIntent().getIntExtra(Tag_type, 0);
        YYLog.i("orderDataStr: " + str);
        if (!TextUtils.isEmpty(str)) {
            jsonData = new JSONObject(str);
            orderId = jsonData.stringForKey(kResponse_orderId);
        }

    }

    private void initView() {
        // The bound views exist only after this layout is added, so every later view access
        // depends on this call.
        navAddContentView(com.elleto.b2bautozimall.R.layout.user_order_info_page);
        navBar.setTitle("订单详情");
        // The trace text, goods layout and both buttons send clicks to onClick.
        setOnclickListener(textTrace,layoutGoods, btnCancel, btnCommit);

        // Both cells get light-gray labels and red values.
        TextView labelSettleType = (TextView) cellSettleType.getLabelView();
        TextView labelShippingType = (TextView) cellShippingType.getLabelView();
        TextView infoSettleType = (TextView) cellSettleType.getInfoView();
        TextView infoShippingType = (TextView) cellShippingType.getInfoView();

        labelSettleType.setTextColor(ContextCompat.getColor(getContext(),
                com.elleto.b2bautozimall.R.color.gray_text_light));
        labelShippingType.setTextColor(ContextCompat.getColor(getContext(),
                com.elleto.b2bautozimall.R.color.gray_text_light));

        infoSettleType.setTextColor(ContextCompat.getColor(getContext(),
                com.elleto.b2bautozimall.R.color.bg_button_red_normal));
        infoShippingType.setTextColor(ContextCompat.getColor(getContext(),
                com.elleto.b2bautozimall.R.color.bg_button_red_normal));

        // The trace entry is hidden on this page.
        textTrace.setVisibility(View.GONE);
    }


    /**
     * Can run more than once because each call sets every text and visibility again; the first
     * call uses intent data, the second the server detail.
     */
    private void setViewData() {
        jsonData.stringForKey(kResponse_orderId);
        String orderStatusStr = jsonData.stringForKey(kResponse_orderStatusName);
        String totalMoney = jsonData.stringForKey(kResponse_payMoney);
        String imgUrl = jsonData.stringForKey(kResponse_goodsImagePath);
        String goodsInfo = jsonData.stringForKey(kResponse_goodsInfo);
        String discountMoney = jsonData.stringForKey(kResponse_discountAmount);
        String unitPrice = jsonData.stringForKey(kResponse_unitPrice);
        String quantity = jsonData.stringForKey(kResponse_orderingQuantity);
        jsonData.stringForKey("receiveFlag");
        String receiveName = jsonData.stringForKey(kResponse_customerName);
        String receivePhone = jsonData.stringForKey(kResponse_customerPhone);
        String receiveAddress = jsonData.stringForKey(kResponse_receiveAddress);
        String settleType = jsonData.stringForKey(kResponse_settleType);
        shippingType = jsonData.stringForKey(kResponse_shippingType);
        JSONArray array = jsonData.arrayForKey(kResponse_giftList);
        createTime = jsonData.stringForKey(kResponse_orderingTime);

        String promotions = jsonData.stringForKey(kResponse_promotions);
        //是否是促销标志
        if ("2".equals(promotions)) {
            textPromotionFlag.setVisibility(View.VISIBLE);
            textPromotionFlag.setText(MallController.getPromotionTypeName(promotions));
            textPromotionFlag.setBackgroundResource(MallController.getPromotionTypeBack(promotions));
        } else {
            textPromotionFlag.setVisibility(View.GONE);
        }

        // Money values go into format strings unchanged, e.g. totalMoney "466.61" is passed as-is
        // to the rmb format, with no rounding or parsing.
        textviewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_time,createTime));
        textOrderHeaderStatus.setText(orderStatusStr);
        textDiscountMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, discountMoney));
        textTotalMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, totalMoney));
        viewTotalMoney.setInfoText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, totalMoney));
        textDesc.setText(goodsInfo);
        textDiscount.setText(getResources().getString(com.elleto.b2bautozimall.R.string.discount_money, discountMoney));
        textUnitPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
        textQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x, quantity));
        // These three cells build their sign by concatenation, e.g. ticketAmt "0.0" shows as
        // "-¥0.0".
        viewCouponsPrice.setInfoText("-¥" + jsonData.stringForKey("discountAmount"));
        viewCoupons.setInfoText("-¥" + jsonData.stringForKey("ticketAmt"));
        viewDispatch.setInfoText("+¥" + jsonData.stringForKey("deliveryFee"));
        textConnector.setText("联系人：" + receiveName);
        textConnectorPhone.setText(receivePhone);
        textAddress.setText("收货地址：" + receiveAddress);
        cellSettleType.setInfoText(settleType);
        cellShippingType.setInfoText(shippingType);

        // The bottom bar is hidden on every call, while the two buttons inside it still take their
        // visibility from the intent flags.
        llBottomButton.setVisibility(View.GONE);
        btnCancel.setVisibility(cancelFalg ? View.VISIBLE : View.GONE);
        btnCommit.setVisibility(payFlag ? View.VISIBLE : View.GONE);
        YYImageDownloader.downloadImage(imgUrl, imageLogo);

        // A missing or empty gift list hides the gift text.
        if (array == null || array.length() == 0) {
            textGiftInfo.setVisibility(View.GONE);
        } else {
            YYLog.i("arrayGift " + array);
            StringBuilder stringBuilder = new StringBuilder();
            int count = array.length();
            // Each gift becomes one line, e.g. giftName "A" with giftNum "2" gives the prefix
            // followed by "A x2".
            for (int index = 0; index < count; index++) {
                JSONObject mJsonData = array.getJSONObject(index);
                String rightStr = mJsonData.stringForKey(kResponse_giftName);
                String num = mJsonData.stringForKey(kResponse_giftNum);
                this.addLine(stringBuilder, "[赠品]", rightStr + " x" + num);
            }
            // drop the trailing "<br/>"
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
            YYLog.e("stringBuilder" + stringBuilder.toString());
            // Html.fromHtml turns the font tags into colored text and each <br/> into a line
            // break.
            textGiftInfo.setText(Html.fromHtml(stringBuilder.toString()));
            textGiftInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one HTML line: left text in one font color, right text in another, ending with
     * "<br/>", which is five characters, the count setViewData removes after its loop.
     */
    private void addLine(StringBuilder stringBuilder, String leftStr, String rightStr) {
        stringBuilder.append("<font color=\"#ec5330\">");
        stringBuilder.append(leftStr);
        stringBuilder.append("</font>");
        stringBuilder.append("<font color=\"#494949\">");
        stringBuilder.append(rightStr);
        stringBuilder.append("</font>");
        stringBuilder.append("<br/>");
    }

    private void loadOrder(String orderId) {
        // Fetches the order detail by orderId; onNext converts the bean to a JSONObject and
        // redraws the whole screen from it.
        HttpRequest.MAutoziLoadB2RorderDetails(HttpParams.paramMAutoziOrderOrderDetails(orderId))
                .subscribe(new ProgressSubscriber<OrderDetailBean>(getContext()) {
                    @Override
                    public void onNext(OrderDetailBean detailBean) {
                        // Replacing jsonData also changes the goodsId that onClick reads later.
                        jsonData = Utils.convertToJSONObject(detailBean);
                        setViewData();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked id against ids from the b2bautozimall R class.
        int resId = v.getId();
        if (resId == com.elleto.b2bautozimall.R.id.layout_goods) {
            // Reads goodsId from the current jsonData, so after loadOrder it is the server's
            // value.
            String strGoodsId = jsonData.stringForKey(kResponse_goodsId);
            Intent mIntent = new Intent(this, MallGoodsInfoAcrivity.class);
            mIntent.putExtra("goodsId", strGoodsId);
            startActivity(mIntent);
        } else if (resId == com.elleto.b2bautozimall.R.id.textview_order_trace) {
            Intent mIntent = new Intent(this, UserOrderTraceActivity.class);
            // The trace screen gets the bare orderId string under the orderData key, not the order
            // JSON.
            mIntent.putExtra(Extra.kIn_orderData, orderId);
            startActivity(mIntent);
        } else if (resId == com.elleto.b2bautozimall.R.id.textview_cancel) {
        } else if (resId == com.elleto.b2bautozimall.R.id.textview_commit) {
        }
    }

    /**
     * The intent extra key read in initOrderData.
     */
    public static final String Tag_type = "type";

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showRefuseDialog() {
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.order_cancel_dialog_layout, null);
        TextView btnCommit = contentView.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_commit);
        TextView btnCancel = contentView.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_cancel);
        ImageView ivClose = contentView.findViewById(com.elleto.b2bautozimall.R.id.iv_close);
        RadioGroup rgRefuse = contentView.findViewById(com.elleto.b2bautozimall.R.id.rg_refuse);
        RelativeLayout rlReason = contentView.findViewById(com.elleto.b2bautozimall.R.id.rl_reason);

        rgRefuse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.elleto.b2bautozimall.R.id.radio_mall_goods_other) {
                    rlReason.setVisibility(View.VISIBLE);
                } else {
                    rlReason.setVisibility(View.GONE);
                }
            }
        });

        // Commit, close and cancel clicks in the dialog go to this activity's onClick.
        btnCommit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        etRefuseReason = contentView.findViewById(com.elleto.b2bautozimall.R.id.cancel_goods_reason);
        etRefuseReason.setGravity(Gravity.TOP); // 文字从顶部开始
        etRefuseReason.setHorizontallyScrolling(false);  // 内容不横向滚动
        etRefuseReason.setSingleLine(false); // 换行有效
        etRefuseReason.setMinLines(3); // 最小3行
        // setMaxEms limits the box's width in ems, not its text length; the watcher below caps the
        // length.
        etRefuseReason.setMaxEms(200);
        TextView textviewNum = contentView.findViewById(com.elleto.b2bautozimall.R.id.return_goods_reason_num);
        // When text grows past maxNum it is cut back, e.g. pasting 250 characters keeps the first
        // 200. The setText call fires the watcher again, but the length then equals maxNum, so it
        // does not loop.
        etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum, 200) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > maxNum) {
                    s = s.subSequence(0, maxNum);
                    etRefuseReason.setText(s);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // whole default dialog content.
        AlertDialog ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        Window window = ad.getWindow();
        if (window != null) {
            window.setContentView(contentView);
            // Clearing this flag lets the reason box bring up the soft keyboard inside an
            // AlertDialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

}
