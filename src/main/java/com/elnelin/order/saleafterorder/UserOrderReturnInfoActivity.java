/*
 * Shows the detail of one return order and lets the user open the goods page, open the trace page
 * or cancel the return. onCreate reads the order id, and optionally a JSON snapshot of the order,
 * from the launching Intent, inflates the page and then requests the return detail. When the
 * detail arrives, the bean is converted to a JSONObject held in jsonData and setViewData copies
 * its fields into the bound views. jsonData and orderId are shared state: the click handler and
 * the cancel request also read them, and a successful cancel closes the screen.
 * responseJsonSuccess, called by the base activity for tagged JSON responses, either redraws the
 * page or closes it.
 */
package com.elnelin.order.saleafterorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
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
 * 退货详情
 */
public class UserOrderReturnInfoActivity extends YYNavActivity {
    /**
     * JSON field names of the order payload; the five here are public, the rest below are private
     * to this screen.
     */
    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_goodsStyle = "goodsStyle";
    public static final String kResponse_totalMoney = "totalMoney";
    public static final String kResponse_brandName = "brandName";

    private static final String kResponse_orderId = "orderId";
    private static final String kResponse_returnOrderId = "returnOrderId";
    private static final String kResponse_originalOrderId = "originalOrderId";
    private static final String kResponse_ticketAmt = "ticketAmt";
    private static final String kResponse_unitPrice = "unitPrice";
    private static final String kResponse_carriage = "carriage";
    private static final String kResponse_orderingQuantity = "orderingQuantity";
    private static final String kResponse_orderSum = "orderSum";
    private static final String kResponse_orderTime = "orderTime";
    private static final String kResponse_orderStatusName = "orderStatusName";
    private static final String kResponse_cancelFlag = "cancelFlag";
    private static final String kResponse_goodsInfo = "goodsInfo";
    private static final String kResponse_discountAmount = "discountAmount";
    private static final String kResponse_sellerStockChangeQuantity = "sellerStockChangeQuantity";
    private static final String kResponse_giftList = "giftList";
    private static final String kResponse_giftName = "giftName";
    private static final String kResponse_giftNum = "giftNum";
    private static final String kResponse_goodsId = "goodsId";
    private static final String kResponse_goodsImage = "goodsImage";
    private static final String kResponse_goodsImagePath = "goodsImagePath";
    /**
     * Request tag matched in responseJsonSuccess to route a detail response into jsonData and
     * redraw.
     */
    private static final int kHttp_detail = 1;
    @BindView(R.id.tv_send)
    TextView textOrderId;
    @BindView(base.lib.R.id.day)
    TextView textOrderStatus;
    @BindView(base.lib.R.id.min)
    TextView textReturnMoney;
    @BindView(R.id.rb_car_type)
    View layoutGoods;
    @BindView(R.id.rb_brand)
    ImageView imageLogo;
    @BindView(R.id.rb_orign)
    TextView textDesc;
    @BindView(R.id.tv_goodOE)
    TextView textViewOrderTime;//申请时间
    @BindView(com.example.news.R.id.item_ad_pics_bottom)
    TextView textUnitPrice;
    @BindView(R.id.tv_carModel_one)
    TextView textQuantity;
    @BindView(R.id.fragment_container)
    TextView textGiftInfo;
    @BindView(R.id.tv_connector)
    TextView textDiscountMoney;
    @BindView(base.lib.R.id.options1)
    TextView textTraceLast;
    @BindView(R.id.button_dialog_cancel)
    TextView textSellerStockChangeQuantity;
    @BindView(R.id.edittext_number)
    CellView cellSettleType;
    @BindView(base.lib.R.id.fl_cancel)
    CellView cellShippingType;
    @BindView(base.lib.R.id.tv_count)
    TextView textTrace;
    @BindView(base.lib.R.id.hour)
    RelativeLayout layoutTrace;
    @BindView(base.lib.R.id.pull_to_refresh_text)
    TextView textViewDelete;//删除
    @BindView(base.lib.R.id.triangle_view)
    CellView viewReturnMoney;
    @BindView(base.lib.R.id.ll_content)
    CellView viewDispatchMoney;
    @BindView(R.id.textview_cart_pay)
    CellView viewGoodsCoupons;
    @BindView(R.id.textview_cart_pay_money)
    CellView viewCouponsPrice;
    @BindView(base.lib.R.id.pull_to_refresh_progress)
    FrameLayout frameLayoutBottom;
    @BindView(base.lib.R.id.pull_to_refresh_image)
    TextView textViewOrderOrigin;//原始单号：

    /**
     * Keys of the Intent extras for starting this screen; initOrderData prefers orderData over
     * orderId whenever orderData is non-empty.
     */
    public static final class Extra {

        public static final String kIn_orderId = "orderId";

        public static final String kIn_orderData = "orderData";

        public static final String kIn_orderType = "orderType";

    }

    /**
     * Null until a non-empty orderData extra is parsed or the detail response arrives. setViewData
     * reads it without a null check; the goods click is ignored while it is null.
     */
    private JSONObject jsonData;
    /**
     * Id used to request the detail, open the trace page and cancel; set once in initOrderData.
     */
    private String orderId;
    /**
     * Time taken from the orderData snapshot; shown only when the response has no orderingTime,
     * and null when the screen was started with just an id.
     */
    private String orderTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, since loadOrder below needs orderId and orderId is only set here.
        initOrderData();
        initView();
        loadOrder(orderId);
    }

    private void initOrderData() {
        String orderDataStr = getIntent().getStringExtra(Extra.kIn_orderData);
        YYLog.i("orderDataStr: " + orderDataStr);
        if (!TextUtils.isEmpty(orderDataStr)) {
            jsonData = new JSONObject(orderDataStr);
            // Copies orderId into returnOrderId so the snapshot has the key setViewData reads for
            // the return id; e.g. {"orderId":"R1"} gains "returnOrderId":"R1" and orderId becomes
            // R1.
            jsonData.put(kResponse_returnOrderId, jsonData.stringForKey(kResponse_orderId));
            orderId = jsonData.stringForKey(kResponse_returnOrderId);
            orderTime = jsonData.stringForKey(kResponse_orderTime);
        } else {
            // Without a snapshot, jsonData stays null until the detail arrives, so goods clicks do
            // nothing until then.
            orderId = getIntent().getStringExtra(Extra.kIn_orderId);
        }
    }

    private void initView() {
        navAddContentView(com.elleto.b2bautozimall.R.layout.user_order_return_info_page);
        navBar.setTitle("退单详情");
        // Routes clicks on the goods block, both trace views and the delete view to this
        // activity's onClick.
        setOnclickListener(textTrace, layoutGoods,textViewDelete,layoutTrace);
    }

    /**
     * Copies every displayed field from jsonData into the views; in the shown code it runs only
     * after jsonData has been replaced by a detail response.
     */
    private void setViewData() {
        String orderId = jsonData.stringForKey(kResponse_returnOrderId);
        String orderStatus = jsonData.stringForKey(kResponse_orderStatusName);
        String discountAmount = jsonData.stringForKey(kResponse_discountAmount);
        String sellerStockChangeQuantity = jsonData.stringForKey(kResponse_sellerStockChangeQuantity);
        String orderOrigin = jsonData.stringForKey(kResponse_originalOrderId);
        String goodsImage = jsonData.stringForKey(kResponse_goodsImagePath);
        // Prefers goodsImagePath and falls back to goodsImage when the path is empty.
        if (TextUtils.isEmpty(goodsImage) || goodsImage.length() < 1) {
            goodsImage = jsonData.stringForKey(kResponse_goodsImage);
        }
        String orderDesc = jsonData.stringForKey(kResponse_goodsInfo);
        String unitPrice = jsonData.stringForKey(kResponse_unitPrice);
        int orderingQuantity = jsonData.getInt(kResponse_orderingQuantity, 0);
        String orderSum = jsonData.stringForKey(kResponse_orderSum);
        String cancelFlag = jsonData.stringForKey(kResponse_cancelFlag);
        JSONArray arrayGift = jsonData.arrayForKey(kResponse_giftList);
        String settleType = jsonData.stringForKey("settleType");
        String shippingType = jsonData.stringForKey("shippingType");
        // The bottom bar shows only when cancelFlag is exactly the string "1"; any other value,
        // including a missing one, hides it.
        frameLayoutBottom.setVisibility("1".equals(cancelFlag) ? View.VISIBLE :View.GONE);
        // Application time prefers the response's orderingTime and falls back to orderTime from
        // the launch snapshot.
        textViewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_time, TextUtils.isEmpty(jsonData.stringForKey("orderingTime")) ? orderTime : jsonData.stringForKey("orderingTime")));
        textOrderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_order_id1, orderId));
        textViewOrderOrigin.setText(getResources().getString(com.elleto.b2bautozimall.R.string.orgin_order_id, orderOrigin));//原始单号：
        textOrderStatus.setText(orderStatus);
        textReturnMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, orderSum));
        textDiscountMoney.setText("优惠："+discountAmount+"元");
        textTraceLast.setText(jsonData.stringForKey("optDesc"));
        // Hidden when the quantity is empty, but the text below is still set in either case.
        textSellerStockChangeQuantity.setVisibility(TextUtils.isEmpty(sellerStockChangeQuantity) ? View.GONE : View.VISIBLE);

        textSellerStockChangeQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.deliver_num, sellerStockChangeQuantity));
        textDesc.setText(orderDesc);
        textUnitPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
        // The int quantity is turned into a string for the format, e.g. 3 becomes "3"; a missing
        // key gives 0.
        textQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x, orderingQuantity + ""));

        cellSettleType.setInfoText(settleType);
        cellShippingType.setInfoText((shippingType));
        viewReturnMoney.setInfoText("¥" + orderSum);
        // Shows "-¥0.00" when ticketAmt is empty, otherwise the raw value after the sign, e.g.
        // 12.5 gives "-¥12.5".
        viewGoodsCoupons.setInfoText(TextUtils.isEmpty(jsonData.stringForKey(kResponse_ticketAmt)) ? "-¥0.00" : "-¥" + jsonData.stringForKey(kResponse_ticketAmt));
        // Carriage has no empty fallback; its value is appended as is after "+¥".
        viewDispatchMoney.setInfoText("+¥" + jsonData.stringForKey(kResponse_carriage));
        viewCouponsPrice.setInfoText("-¥" + discountAmount);
        YYImageDownloader.downloadImage(goodsImage, imageLogo);
        //赠品结构：[赠品] 名称 x数量
        if (arrayGift == null || arrayGift.length() == 0) {
            // A missing or empty gift list hides the gift line entirely.
            textGiftInfo.setVisibility(View.GONE);
        } else {
            YYLog.i("arrayGift " + arrayGift);
            StringBuilder stringBuilder = new StringBuilder();
            final int length = arrayGift.length();
            // Each gift adds one HTML line; e.g. giftName A and giftNum 2 give a red "[赠品]", then
            // a grey "A x2", then a trailing <br/>.
            for (int i = 0; i < length; i++) {
                JSONObject jsonGiftItem = arrayGift.getJSONObject(i);
                String giftName = jsonGiftItem.stringForKey(kResponse_giftName);
                String giftNum = jsonGiftItem.stringForKey(kResponse_giftNum);
                addLine(stringBuilder, "[赠品]", giftName + " x" + giftNum);
            }
            // 去掉末尾的 "<br/>"
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");

            YYLog.e("stringBuilder" + stringBuilder.toString());
            // The five characters cut above are the length of the final "<br/>", and a non-empty
            // list guarantees at least one line was appended, so the cut never reaches before the
            // start. Html.fromHtml turns the font tags into colored text.
            textGiftInfo.setText(Html.fromHtml(stringBuilder.toString()));
            textGiftInfo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends one line as HTML: the label in one font color, the text in another, ending in <br/>.
     * setViewData relies on that five-character ending when trimming the last line.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font color=\"#ec5330\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#494949\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><br/>");
    }

    /**
     * Requests the return detail for orderId; on success the bean replaces jsonData, discarding
     * any launch snapshot, and the page is redrawn. Only onNext is overridden here, so failures
     * are left to ProgressSubscriber.
     */
    private void loadOrder(String orderId) {
        HttpRequest.MoziOrderReturnOrderDetails(HttpParams.paramMAutoziOrderReturnOrderDetails(orderId)).subscribe(new ProgressSubscriber<ReturnDetailBean>(this.getContext()){
            @Override
            public void onNext(ReturnDetailBean returnDetailBean) {
                jsonData= Utils.convertToJSONObject(returnDetailBean);
                setViewData();
            }
        });
    }

    /**
     * An unsuccessful response shows its status message in a dialog. A successful detail response
     * replaces jsonData and redraws, tag 6 shows the success toast and closes the screen, and
     * other tags are ignored.
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        if (!response.isSuccess()) {
            baseShowDialog(response.statusMsg);
        } else {
            switch (tag) {
                case 6:
                    showToast("退货成功！");
                    finish();
                    break;
                case kHttp_detail:
                    jsonData = response.data;
                    setViewData();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The goods block opens the goods page with goodsId from jsonData; it is ignored while no
        // order data exists.
        if (v.getId() == com.elleto.b2bautozimall.R.id.layout_goods) {
            if (jsonData == null) {
                return;
            }
            String strGoodsId = jsonData.stringForKey(kResponse_goodsId);
            Intent intent = new Intent(this, MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", strGoodsId);
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_order_trace || v.getId() == com.elleto.b2bautozimall.R.id.layout_order_trace) {
            Intent it = new Intent(this, UserOrderTraceActivity.class);
            it.putExtra("orderData", orderId);
            it.putExtra("id", 1);
            startActivity(it);
        }else if(v.getId() == com.elleto.b2bautozimall.R.id.textview_delete){
            // The delete view cancels this order with an empty remark.
            loadCaneelOrder(orderId, "");
        }
    }
    //  取消订单
    private void loadCaneelOrder(String orderID, String remark) {
        // On success, shows the same toast as tag 6 and closes the screen; no other outcome is
        // handled here.
        HttpRequest.MAiOrderCancelOrder(HttpParams.paramMAutoziOrderCancelOrder(orderID, remark)).subscribe(new ProgressSubscriber<CancelOrderResultBean>(getContext()) {
            @Override
            public void onNext(CancelOrderResultBean cancelOrderResultBean) {
                showToast("退货成功！");
                finish();
            }
        });
    }
}
