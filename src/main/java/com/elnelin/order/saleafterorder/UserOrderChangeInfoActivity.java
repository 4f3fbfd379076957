/*
 * Shows the details of an exchange order that arrives as a JSON string in the launching intent,
 * then refreshes them from the server. onCreate parses the extra into jsonData, attaches the
 * layout in initView, fills every view through setViewData, and finally calls loadOrder, whose
 * result replaces jsonData and redraws the same views. jsonData is the state shared by setViewData
 * and onClick, while orderId and orderTime are read once from the intent and never updated
 * afterwards. Clicks open the goods page or the trace page, or cancel the order, which closes the
 * screen on success.
 */
package com.elnelin.order.saleafterorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;

import com.autozi.commonwidget.CellView;
import com.lanretor.MallGoodsInfoAcrivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.logistics.UserOrderTraceActivity;
import com.elnelin.order.model.CancelOrderResultBean;
import com.elnelin.order.model.ReturnDetailBean;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

/**
 * The annotated fields are written by setViewData, which onCreate calls only after initView has
 * added the page layout.
 */
public class UserOrderChangeInfoActivity extends YYNavActivity {

    /**
     * Shown only when cancelFlag is "1"; setViewData toggles it on every redraw.
     */
    @BindView(R.id.pull_to_refresh_progress)
    FrameLayout frameLayoutBottom;
    @BindView(com.autozi.autozierp.R.id.rb_brand)
    ImageView imageLogo;
    @BindView(R.id.pull_to_refresh_image)
    TextView textViewOrderOrigin;
    @BindView(R.id.pull_to_refresh_text)
    TextView textViewDelete;
    @BindView(R.id.day)
    TextView textOrderStatus;
    @BindView(R.id.min)
    TextView textReturnMoney;
    @BindView(com.autozi.autozierp.R.id.tv_connector)
    TextView textDiscountMoney;
    /**
     * Hidden whenever sellerStockChangeQuantity is empty.
     */
    @BindView(com.autozi.autozierp.R.id.button_dialog_cancel)
    TextView textSellerStockChangeQuantity;
    @BindView(com.autozi.autozierp.R.id.rb_orign)
    TextView textDesc;
    @BindView(com.autozi.autozierp.R.id.tv_carModel_one)
    TextView textQuantity;
    @BindView(com.example.news.R.id.item_ad_pics_bottom)
    TextView textUnitPrice;
    @BindView(R.id.tv_count)
    TextView textTrace;
    @BindView(com.autozi.autozierp.R.id.fragment_container)
    TextView textGiftInfo;
    @BindView(R.id.triangle_view)
    CellView viewReturnMoney;
    @BindView(com.autozi.autozierp.R.id.textview_cart_pay)
    CellView viewGoodsCoupons;
    @BindView(com.autozi.autozierp.R.id.textview_cart_pay_money)
    CellView viewCouponsPrice;
    @BindView(R.id.ll_content)
    CellView viewDispatchMoney;
    @BindView(com.autozi.autozierp.R.id.rb_car_type)
    View layoutGoods;
    @BindView(com.autozi.autozierp.R.id.tv_send)
    TextView textOrderId;
    @BindView(com.autozi.autozierp.R.id.tv_goodOE)
    TextView textViewOrderTime;

    /**
     * Starts as the intent's order JSON and is later replaced wholesale by server data; it stays
     * null when no extra was passed, and onCreate then finishes before anything reads it.
     */
    private JSONObject jsonData;
    /**
     * orderId holds returnOrderId, or orderId as a fallback. Because orderTime comes only from the
     * intent, the apply time shown stays the intent's value even after a reload.
     */
    private String orderId, orderTime;
    /**
     * Tag matched in responseJsonSuccess to treat a response as order detail.
     */
    private static final int kHttp_detail = 1;

    /**
     * Intent extra keys; kIn_orderData carries the whole order as a JSON string.
     */
    public static final class Extra {
        public static final String kIn_orderType = "orderType";
        public static final String kIn_orderData = "orderData";
    }

    /**
     * Key names looked up in jsonData and in each gift entry.
     */
    private static final String kResponse_orderId = "orderId";
    private static final String kResponse_goodsId = "goodsId";
    private static final String kResponse_goodsInfo = "goodsInfo";
    private static final String kResponse_goodsImagePath = "goodsImagePath";
    public static final String kResponse_serialNumber = "serialNumber";  //商品编号
    public static final String kResponse_goodsName = "goodsName";  //商品名称
    public static final String kResponse_brandName = "brandName";  //品牌
    public static final String kResponse_goodsStyle = "goodsStyle";  //名牌型号
    private static final String kResponse_unitPrice = "unitPrice";  //商品单价
    private static final String kResponse_orderingQuantity = "orderingQuantity";  //订货量
    private static final String kResponse_orderSum = "orderSum";  //货款合计
    private static final String kResponse_ticketAmt = "ticketAmt";  //现金劵金额
    private static final String kResponse_carriage = "carriage";  //运费
    private static final String kResponse_discountAmount = "discountAmount";  //优惠金额
    public static final String kResponse_totalMoney = "totalMoney";  //金额小计
    private static final String kResponse_giftList = "giftList";
    private static final String kResponse_giftName = "giftName";
    private static final String kResponse_giftNum = "giftNum";
    private static final String kResponse_sellerStockChangeQuantity = "sellerStockChangeQuantity";//代表发货num
    private static final String kResponse_originalOrderId = "originalOrderId";
    private static final String kResponse_orderStatusName = "orderStatusName";//退单状态
    private static final String kResponse_orderTime = "orderTime";
    private static final String kResponse_returnOrderId = "returnOrderId";
    private static final String kResponse_cancelFlag = "cancelFlag";//退单状态

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取intent参数
        initOrderData();
        // A missing or empty extra leaves jsonData null, so the page closes without building views
        // that setViewData would otherwise fill from a null object.
        if (jsonData == null) {
            // 无参数时关闭页面
            finish();
        } else {
            initView();
            setViewData();
            // Runs after setViewData, so the intent data is visible at once and the server copy
            // overwrites it when it arrives.
            loadOrder(orderId);
        }
    }

    private void initOrderData() {
        // TextUtils.isEmpty treats a null extra as empty, so both cases skip parsing.
        String orderDataStr = getIntent().getStringExtra(Extra.kIn_orderData);
        YYLog.i("orderDataStr: " + orderDataStr);
        if (!TextUtils.isEmpty(orderDataStr)) {
            jsonData = new JSONObject(orderDataStr);
            // Copies the incoming orderId into returnOrderId when it is absent, so setViewData,
            // which reads returnOrderId, shows the same id as the orderId field used for loading,
            // tracing and cancelling.
            if (TextUtils.isEmpty(jsonData.stringForKey("returnOrderId"))) {
                jsonData.put("returnOrderId", jsonData.stringForKey("orderId"));
            }
            orderId = jsonData.stringForKey("returnOrderId");
            orderTime = jsonData.stringForKey("orderTime");
        }
    }

    private void initView() {
        // Must precede setViewData, which writes to views inside this layout.
        navAddContentView(com.elleto.b2bautozimall.R.layout.user_order_return_info_page);
        navBar.setTitle("换单详情");
        textTrace.setText("换单跟踪");
        viewReturnMoney.setLabelText("订单金额");
        // All three views route to onClick, which tells them apart by id.
        this.setOnclickListener(textTrace, layoutGoods, textViewDelete);

    }

    private void setViewData() {
        String orderId = jsonData.stringForKey(kResponse_returnOrderId);
        String orderStatus = jsonData.stringForKey(kResponse_orderStatusName);
        String discountAmount = jsonData.stringForKey(kResponse_discountAmount);//优惠金额
        String sellerStockChangeQuantity = jsonData.stringForKey(kResponse_sellerStockChangeQuantity);
        String orderOrigin = jsonData.stringForKey(kResponse_originalOrderId);
        String goodsImage = jsonData.stringForKey(kResponse_goodsImagePath);
        String orderDesc = jsonData.stringForKey(kResponse_goodsInfo);
        String unitPrice = jsonData.stringForKey(kResponse_unitPrice);
        // A missing quantity reads as 0, which then shows through the sign_x format string.
        int orderingQuantity = jsonData.getInt(kResponse_orderingQuantity, 0);//订货量
        String orderSum = jsonData.stringForKey(kResponse_orderSum);
        String cancelFlag = jsonData.stringForKey(kResponse_cancelFlag);
        JSONArray arrayGift = jsonData.arrayForKey(kResponse_giftList);

        //只有未退货可退货，其他状态都是不能退货
        frameLayoutBottom.setVisibility("1".equals(cancelFlag) ? View.VISIBLE : View.GONE);
        textViewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_time, orderTime));
        textOrderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.change_order_id1, orderId));
        textViewOrderOrigin.setText(getResources().getString(com.elleto.b2bautozimall.R.string.orgin_order_id, orderOrigin));
        textOrderStatus.setText(orderStatus);
        textReturnMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, orderSum));
        // The raw discount string is inserted, so an empty value shows "(优惠：¥)".
        textDiscountMoney.setText("(优惠：¥" + discountAmount + ")");
        // Only the visibility depends on emptiness; the text is still set on the next line even
        // when the view is hidden.
        textSellerStockChangeQuantity.setVisibility(TextUtils.isEmpty(sellerStockChangeQuantity) ? View.GONE : View.VISIBLE);
        textSellerStockChangeQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.deliver_num, sellerStockChangeQuantity));

        textDesc.setText(orderDesc);
        textUnitPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
        // The int is turned into a string for the format, e.g. 3 becomes "3".
        textQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x, orderingQuantity + ""));
        viewReturnMoney.setInfoText("¥" + orderSum);
        // An empty ticketAmt falls back to "-¥0.00"; "12.50" gives "-¥12.50".
        viewGoodsCoupons.setInfoText(TextUtils.isEmpty(jsonData.stringForKey(kResponse_ticketAmt)) ? "-¥0.00" : "-¥" + jsonData.stringForKey(kResponse_ticketAmt));
        viewDispatchMoney.setInfoText("+¥" + jsonData.stringForKey(kResponse_carriage));
        viewCouponsPrice.setInfoText("-¥" + discountAmount);
        YYImageDownloader.downloadImage(goodsImage, imageLogo);
        // A null or empty gift list hides the gift line entirely.
        if (arrayGift == null || arrayGift.length() == 0)
            textGiftInfo.setVisibility(View.GONE);
        else {
            YYLog.i("arrayGift " + arrayGift);
            StringBuilder stringBuilder = new StringBuilder();
            int length = arrayGift.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonGiftItem = arrayGift.getJSONObject(i);
                String giftName = jsonGiftItem.stringForKey(kResponse_giftName);
                String giftNum = jsonGiftItem.stringForKey(kResponse_giftNum);

                // Each gift adds one coloured HTML line; name "Mat" with num "2" appends the tag
                // in #ec5330, then "Mat x2" in #494949, then "<br/>".
                addLine(stringBuilder, "[赠品]", giftName + " x" + giftNum);
            }
            // 去掉末尾的 "<br/>"
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
            YYLog.e("stringBuilder" + stringBuilder.toString());
            // Html.fromHtml turns the font tags into coloured spans for the TextView.
            textGiftInfo.setText(Html.fromHtml(stringBuilder.toString()));
            textGiftInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every entry ends with "<br/>", the five-character suffix setViewData trims from the last
     * entry.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font color=\"#ec5330\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#494949\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><br/>");
    }

    /**
     * Fetches the detail for the given id, converts the bean to a JSONObject with Utils and
     * redraws; later clicks then read goodsId from this server copy.
     */
    private void loadOrder(String orderId) {
        HttpRequest.MoziOrderReturnOrderDetails(HttpParams.paramMAutoziOrderReturnOrderDetails(orderId))
                .subscribe(new ProgressSubscriber<ReturnDetailBean>(getContext()) {
                    @Override
                    public void onNext(ReturnDetailBean returnDetailBean) {
                        jsonData = Utils.convertToJSONObject(returnDetailBean);
                        setViewData();
                    }
                });
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);

        if (!response.isSuccess()) {
            baseShowDialog(response.statusMsg);
            return;
        }

        switch (tag) {
            case kHttp_detail:
                jsonData = response.data;
                setViewData();
                break;
            case 6:
                showToast("退货成功！");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's resource id.
        int resId = v.getId();
        if (resId == com.elleto.b2bautozimall.R.id.layout_goods) {
            String strGoodsId = jsonData.stringForKey(kResponse_goodsId);
            Intent intent = new Intent(this, MallGoodsInfoAcrivity.class);
            // Read from the current jsonData, so after loadOrder the server value is used.
            intent.putExtra("goodsId", strGoodsId);
            startActivity(intent);
        } else if (resId == com.elleto.b2bautozimall.R.id.textview_order_trace) {
            Intent intent = new Intent(this, UserOrderTraceActivity.class);
            // Sends only the id string under the orderData key, together with an int extra "id" of
            // 3.
            intent.putExtra(Extra.kIn_orderData, orderId);
            intent.putExtra("id", 3);
            startActivity(intent);
        } else if (resId == com.elleto.b2bautozimall.R.id.textview_delete) {
            // Cancels with an empty remark.
            loadCaneelOrder(orderId, "");
        }
    }

    /**
     * On success shows a toast and finishes the activity, so the page is not redrawn after
     * cancelling.
     */
    private void loadCaneelOrder(String orderId, String cancelRemark) {
        HttpRequest.MAiOrderCancelOrder(HttpParams.paramMAutoziOrderCancelOrder(orderId, cancelRemark))
                .subscribe(new ProgressSubscriber<CancelOrderResultBean>(getContext()) {
                    @Override
                    public void onNext(CancelOrderResultBean cancelOrderResultBean) {
                        showToast("退货成功！");
                        finish();
                    }
                });
    }


}
