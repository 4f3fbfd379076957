/*
 * Runs the order-confirmation screen. onCreate reads the purchase mode and ids from the intent,
 * and loadHttpList fetches a confirmation payload for that mode. setViewData then copies the
 * payload into shared fields (goods lists, ticket list, address, payment and delivery types,
 * payable amount), which the section adapter, the ticket popup and the submit methods all read.
 * Coupon, address and payment choices change those fields in place, while quantity and gift
 * changes refetch or re-render through setViewData. A submit goes to a result screen through
 * doOrderSubmitResult, or, for settleType "8" with a mixed-pay flag, through a batch loan request
 * and an SMS-code dialog ending in doMixedLoan.
 */
package com.elnelin.order;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base.lib.util.RMB;
import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.BottomPushPopupWindow;
import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.HorizontalPicker;
import com.common.util.ViewHolder;
import com.giftpage.MallGoodsSelectGiftFragment;
import com.lanretor.MallGoodsInfoAcrivity;
import com.google.gson.JsonSyntaxException;
import com.net.entity.HttpResult;
import com.net.http.ApiException;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.dialog.ChoosePayTypeDialog;
import com.elnelin.order.dialog.MobileCodeDialog;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.MixBatchBean;
import com.elnelin.order.model.MixLoanBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.elnelin.order.orderpay.LoanSubmitSuccessActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.order.pay.OrderPayFailedActivity;
import com.elnelin.order.pay.OrderPaySuccessActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;
import com.utils.BaseLog;
import com.utils.Utils;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Class ：订单页面.
 */

public class MallOrderConfirmActivity
        extends YYNavActivity implements
        AdapterView.OnItemClickListener, HorizontalPicker.OnValueChangedListener,
        TextWatcher {

    /**
     * Tags received by responseJsonSuccess. kHttp_confirm and kHttp_one_step both go to
     * setViewData. A failed response with kHttp_commit and code 4000 or 4001 reloads the
     * confirmation payload instead.
     */
    private static final int kHttp_confirm = 0;
    private static final int kHttp_one_step = 1;
    private static final int kHttp_commit = 2;

    /**
     * Public response keys. arrivalCycles is read by loadArrivalCycle; otherPayMoney is read in
     * setViewData only when mixedPayFlag is non-empty and is later passed as the last argument of
     * mixedBatchAPplyLoan.
     */
    public static final String kResponse_arrivalCycles = "arrivalCycles";//以单品id为key 键值对数组
    public static final String kResponse_goodsStyle = "goodsStyle";
    /**
     * discountMoney is read from the cart group as the promotion deduction that every
     * payable-amount recalculation subtracts, and the same key is also read from each goods cell.
     */
    public static final String kResponse_discountMoney = "discountMoney";
    public static final String kResponse_otherPayMoney = "otherPayMoney";
    public static final String kResponse_otherPayRemark = "otherPayRemark";
    public static final String kResponse_goodsIdandCount = "goodsIdandCount";//商品id和数量数组
    public static final String kResponse_cartGoodsIdandCount = "cartGoodsIdandCount";//商品id和数量数组
    public static final String kResponse_promotionId = "promotionId";//促销单id
    public static final String kResponse_firstPayMoney = "firstPayMoney";//首次支付
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_goodsName = "goodsName";//商品名称
    public static final String kResponse_brandName = "brandName";//商品品牌
    public static final String kResponse_alternativeGoodsAttrId = "alternativeGoodsAttrId";

    /**
     * Request codes matched in onActivityResult. In this class the address picker is the one
     * started for a result, from onClick; the gift and ticket codes are handled when a result
     * arrives with those codes.
     */
    private static final int kRequest_select_gift = 0;
    private static final int kRequest_ticket = 3;
    private static final int kRequest_address = 4;

    private static final String kResponse_goodsId = "goodsId";
    private static final String kResponse_goodsNum = "goodsNum";
    private static final String kResponse_type = "type";
    private static final String kResponse_typeName = "typeName";


    /**
     * hasGoodsSet compares this field with kMatchType_goodsSet, and isGoodsOneGift compares it
     * with kMatchType_brand.
     */
    private static final String kResponse_goodsMatchType = "goodsMatchType";//商品匹配方式 1：商品品牌（go_goodsBrand）2：商品品牌分类（go_goodsBCategory） 3：商品ID/属性ID（go_goodsset）
    private static final String kResponse_goodsSet = "goodsSet";//商品属性
    private static final String kResponse_setPrice = "setPrice";
    private static final String kResponse_setNum = "setNum";

    private static final String kResponse_goodsUnit = "goodsUnit";

    private static final String kResponse_lzzfflag = "LZZFFlag";//零志支付标识
    private static final String kResponse_chooseProFlag = "chooseProFlag";//选配标识
    private static final String kResponse_oneGift = "oneGift";//是否只能选择一个赠品
    private static final String kResponse_chooseGift = "chooseGift";


    private static final String kResponse_goodsList = "goodsList";
    private static final String kResponse_gsGoodsList = "gsGoodsList";
    private static final String kResponse_arrivalCycle = "arrivalCycle";

    private static final String kResponse_goods = "goods";
    private static final String kResponse_address = "address";//收货地址对象


    private static final String kResponse_address_customerName = "customerName";//收货人
    private static final String kResponse_address_phone = "phone";//电话
    private static final String kResponse_address_address = "address";//地址
    private static final String kResponse_address_addressId = "addressId";//地址id

    private static final String kResponse_payment = "payment";//支付方式
    private static final String kResponse_payment_paymentType = "paymentType";//支付方式
    private static final String kResponse_payment_paymentTypeName = "paymentTypeName";//支付方式名称
    private static final String kResponse_payment_paymentList = "paymentList";//支付方式列表
    private static final String kResponse_creditStatus = "creditStatus";//用户是否是零志用户

    private static final String kResponse_delivery = "delivery";//配送方式
    private static final String kResponse_delivery_deliveryType = "deliveryType";//配送类型
    private static final String kResponse_delivery_deliveryTypeName = "deliveryTypeName";//配送类型名称


    private static final String kResponse_ticket = "ticket";

    private static final String kResponse_phone = "phone";
    private static final String kResponse_giftList = "giftList";
    private static final String kResponse_giftId = "giftId";
    private static final String kResponse_giftNum = "giftNum";
    private static final String kResponse_giftName = "giftName";

    private static final String kResponse_giftPrice = "giftPrice";
    private static final String kResponse_promotionType = "promotionType";
    private static final String kResponse_promotionTypeName = "promotionTypeName";
    private static final String kResponse_promotionName = "promotionName";
    private static final String kResponse_selected = "selected";


    private static final String kResponse_id = "id";
    private static final String kResponse_name = "name";


    /**
     * ticketAmt, deliveryFee and payMoneyForRate are read from the shoppingCartGroup object in
     * setViewData. payMoneyForRate becomes strPayMoney after its thousands separators are
     * stripped.
     */
    private static final String kResponse_ticketAmt = "ticketAmt";
    private static final String kResponse_deliveryFee = "deliveryFee";
    private static final String kResponse_payMoney = "payMoney";
    private static final String kResponse_payMoneyForRate = "payMoneyForRate";
    private static final String kResponse_mixedPayFlag = "mixedPayFlag";


    private static final String kResponse_ticketNum = "ticketNum";

    private static final String kResponse_shoppingCart = "shoppingCartGroup";
    private static final String kResponse_noPromotion = "noPromotion";
    private static final String kResponse_hasPromotion = "hasPromotion";
    private static final String kResponse_goodsInfo = "goodsInfo";
    private static final String kResponse_useType = "useType";


    /**
     * Keys inside each ticket object. Coupon selection subtracts deductionAmount from the total,
     * while amount and currentAmount are used only for display text.
     */
    private static final String kResponse_shoppingCart_ticketList = "ticketList";

    private static final String kResponse_ticketList_useEndTime = "useEndTime";

    private static final String kResponse_ticketList_ticketId = "ticketId";

    private static final String kResponse_ticketList_amount = "amount";

    private static final String kResponse_ticketList_deductionAmount = "deductionAmount";

    private static final String kResponse_ticketList_currentAmount = "currentAmount";


    /**
     * lzPayFlag decides whether payment type "9" can be picked. lzPayRemind and lzFinanceRemind
     * are the toast texts shown when a greyed-out type is tapped in showCategorySelectDialog.
     */
    private static final String kResponse_lzPayFlag = "lzPayFlag";

    private static final String kResponse_lzPayRemind = "lzPayRemind";

    private static final String kResponse_lzFinanceRemind = "lzFinanceRemind";


    private static final String kResponse_totalBrRateFee = "totalBrRateFee";
    private static final String kResponse_totalMoney = "totalMoney";
    private static final String kResponse_imagePath = "imagePath";


    private static final String kResponse_memberPrice = "memberPrice";

    private static final String kResponse_brRateFee = "brRateFee";


    /**
     * Codes are compared as strings. The two match-type codes feed hasGoodsSet and isGoodsOneGift
     * in the section data source.
     */
    private static final String kPromotionType_tejia = "0";
    private static final String kPromotionType_manzeng = "2";
    private static final String kPromotionType_huangou = "5";
    private static final String kMatchType_goodsSet = "3";
    private static final String kMatchType_brand = "1";


    /**
     * Intent extra keys read in onCreate. The activityName value selects the mode for the whole
     * screen: "0" is a single goods bought in one step, "2" is a goods-id and count list, "3" is
     * an ask-price order, and any other value, including null, means the shopping cart.
     */
    public static class Extra {
        public static final String kIn_goodsId = "goodsId";
        public static final String kIn_goodsNum = "goodsNum";
        public static final String kIn_promotionId = "promotionId";
        public static final String kIn_ActivityName = "activityName";
        public static final String kIn_goodsIdNumList = "goodsIdNumList";
        public static final String kIn_askOrderId = "askOrderId";
        public static final String kIn_apIds = "apIds";
        public static final String kIn_isneedInvoice = "isNeedInvoice";

    }

    /**
     * Fields bound by ButterKnife in inject(). They stay null until inject runs, which onCreate
     * does right after setContentView, so no bound view may be touched before that point.
     */
    @BindView(base.lib.R.id.scrPlugin)
    TextView tvTitle;

    @BindView(R.id.imageview)
    TextView textName;
    @BindView(base.lib.R.id.picker_minus)
    TextView textEmpty;

    @BindView(R.id.textview_jumpto_favorite)
    TextView mConnectorPhone;

    @BindView(base.lib.R.id.picker_text)
    TextView textAddress;


    /**
     * setViewData hides this cell but still keeps its text in step with totalBrRateFee.
     */
    @BindView(R.id.tv_collection_all)
    CellView cellServicePrice;

    @BindView(R.id.textview_cart_del)
    CellView cellTotalMoney;

    @BindView(R.id.textview_cart_pay_money)
    CellView cellDiscountMoney;

    @BindView(R.id.textview_cart_pay)
    CellView cellTicketAmt;

    @BindView(R.id.cell_goodStyle)
    TextView textPayMoney;

    /**
     * Hosts the sectioned goods list. With the recycler disabled in onCreate, it is fed by the
     * YYSectionAdapter built over noPromotionList.
     */
    @BindView(R.id.tv_photo)
    AdapterLayout layoutGoods;
    @BindView(R.id.text_synchronized)
    LinearLayout layoutAddress;

    @BindView(R.id.tv_askorder)
    CellView viewDispatch;
    @BindView(base.lib.R.id.fl_cancel)
    CellView cellDeliveryType;
    @BindView(R.id.layout_cart_operate)
    CellView viewDiscount;

    @BindView(R.id.edittext_number)
    CellView viewPayType;


    @BindView(R.id.iv_pic)
    View viewOrderSubmit;
    @BindView(R.id.textview_jumpto_goodslist)
    CellView viewIsInvoice;
    @BindView(base.lib.R.id.btnCancel)
    EditText mEditTextNote;

    /**
     * Views of the ticket popup, assigned in MallOrderTicketPopupWindow.generateCustomView. They
     * are null until the popup is built for the first time, so loadList and showEmpty depend on
     * that build having run.
     */
    private Button btnPopNavLeft;
    private Button btnPopNavRight;
    private TextView tvPopNavTitle;
    private TextView viewEmpty;
    private ListView listviewPop;
    private TextView tvRate;

    /**
     * True when a goodsId extra was passed. getCellView then shows the activity-level goodsNum for
     * every cell instead of each item's own goodsNum.
     */
    private boolean isOneStep;
    private String goodsId;
    private int goodsNum;
    private boolean lzPayFlag;
    private String lzPayRemind;
    private String lzFinanceRemind;
    /**
     * Mode string from the activityName extra. It is compared with "0", "2" and "3" throughout;
     * the places that call equals on it directly need it to be non-null.
     */
    private String activityType;
    private JSONObject jsonAddress;
    private JSONObject jsonShoppingCart;
    private JSONObject jsonTicketList;

    private String promotionId;
    private String goodsIdNumList;
    private String askOrderId;
    private String creditStatus;
    private String apIds;
    /**
     * Goods ids collected while cells render. onClick checks each one against arrivalMap before
     * submitting. Nothing in this class removes ids, so the set keeps ids from earlier payloads
     * across reloads.
     */
    private HashSet<String> submitIds = new HashSet<>();

    @BindView(R.id.iv_add_cart)
    Button btLeft;

    @BindView(base.lib.R.id.dialog_imageView_result)
    DrawerLayout drawerLayout;
    private EditText editNum;
    @BindView(R.id.goods_price)
    LinearLayout layoutUserAddress;
    /**
     * These start as empty arrays so that length checks and adapter counts work before the first
     * payload arrives. setViewData replaces each one with the matching array from the payload.
     */
    private JSONArray jsonPaymentList = new JSONArray();
    private JSONArray arrayTicketList = new JSONArray();
    private JSONArray noPromotionList = new JSONArray();
    private JSONArray hasPromotionList = new JSONArray();
    private JSONArray goodsInfoList = new JSONArray();
    private Boolean lzzfflag = false;
    @BindView(R.id.ll_need_invoice)
    TextView mTvLzzf;
    private TicketListAdapter ticketListAdapter;
    private MallOrderTicketPopupWindow pwMallOrderTicket;
    /**
     * The payload's goods object. When it holds both giftId and giftNum, they are resent with
     * one-step confirm and submit requests. It starts empty, so the first loadHttpList call sends
     * blank gift fields.
     */
    private JSONObject hasPromotionGoods = new JSONObject();
    /**
     * Id of the chosen coupon, sent with every submit. setViewData and the "don't use" button
     * reset it to an empty string, and a ticket pick or ticket result sets it.
     */
    private String ticketId;
    /**
     * Payment type code. It is empty until a payload or a user choice fills it, and every submit
     * method refuses to send a request while it is empty.
     */
    private String settleType = "";
    private String deliveryType;
    private String addressId;
    /**
     * Payable amount as a plain decimal string, sent with every submit. setViewData sets it from
     * payMoneyForRate, and each coupon change recomputes it locally.
     */
    private String strPayMoney;

    /**
     * Defaults to true when the extra is missing. For modes "2" and "3", setViewData overwrites it
     * with the payload's own value.
     */
    private boolean isNeedInvoice = true;

    //---零志支付
    private String mixedPayFlag = "";
    /**
     * Created on the first successful batch loan application and reused after that. Later
     * applications only show it again, so it keeps the listeners and the orderHeaderId captured
     * the first time.
     */
    private MobileCodeDialog mCodeDialog;
    /**
     * Built in setViewData only when mixedPayFlag is non-empty. onClick shows it only under that
     * same condition together with settleType "8".
     */
    private ChoosePayTypeDialog mPayTypeDialog;
    private String otherPayMoney = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setXNTitleAndId("订单确认页面", "", "", "", "");
        Intent intent = getIntent();
        goodsId = intent.getStringExtra(Extra.kIn_goodsId);
        goodsNum = intent.getIntExtra(Extra.kIn_goodsNum, 0);
        activityType = intent.getStringExtra(Extra.kIn_ActivityName);
        promotionId = intent.getStringExtra(Extra.kIn_promotionId);
        goodsIdNumList = intent.getStringExtra(Extra.kIn_goodsIdNumList);
        askOrderId = intent.getStringExtra(Extra.kIn_askOrderId);
        apIds = intent.getStringExtra(Extra.kIn_apIds);
        isNeedInvoice = intent.getBooleanExtra(Extra.kIn_isneedInvoice, true);
        // A non-empty goodsId marks a one-step purchase. Example: goodsId "A1" gives true, while
        // null or "" gives false.
        isOneStep = !TextUtils.isEmpty(goodsId);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_order_confirm_page);

        inject();
        tvTitle.setText("确认订货单");

        // Clicks on these views are dispatched by view id in onClick.
        setOnclickListener(btLeft, viewOrderSubmit, layoutUserAddress, viewPayType, viewDiscount);
        // The discount cell's info view. setViewData shows a "none" icon on it when the ticket
        // list is empty and clears the icon otherwise.
        tvRate = (TextView) viewDiscount.getInfoView();
        layoutGoods.setUseRecycler(false);
        adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        layoutGoods.setAdapter(adapter);
        layoutGoods.setOnItemClickListener(adapter);

        loadHttpList();


    }

    /**
     * Chooses the confirmation request by mode. In mode "0", giftId and giftNum are sent only when
     * both keys are non-null in hasPromotionGoods; otherwise both go out as empty strings.
     */
    private void loadHttpList() {
        if ("0".equals(activityType)) {//单品一步购买
            String giftId = "", giftNum = "";
            if (!hasPromotionGoods.isNull(kResponse_giftId) && !hasPromotionGoods.isNull(kResponse_giftNum)) {
                giftId = hasPromotionGoods.stringForKey(kResponse_giftId);
                giftNum = hasPromotionGoods.stringForKey(kResponse_giftNum);
            }
            loadOneSetpConfirm(goodsId, goodsNum, promotionId, giftId, giftNum);
        } else if ("2".equals(activityType)) {
            loadOneSetpConfirm_Jyj(goodsIdNumList, askOrderId);
        } else if ("3".equals(activityType)) {//询价单
            loadOneSetpConfirm_Ccj(apIds, askOrderId);
        } else {//购物车购买
            loadGoConfirmSC();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 购物车购买
     */
    private void loadGoConfirmSC() {
        // Cart confirmation request, sent with a fixed "142" and the invoice flag as "true" or
        // "false". A success is parsed and handed to setViewData.
        HttpRequest.MAutoziShoppingcartGoConfirmSCNew(HttpParams.paramMAutoziShoppingcartGoConfirmSCNew("142", isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String goConfirmSCBean) {
                        setViewData(new com.yy.libs.org.json.JSONObject(goConfirmSCBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and connection failures both show the same retry toast. A JSON
                        // parse failure is toasted and logged.
                        if (e instanceof SocketTimeoutException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof ConnectException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof JsonSyntaxException) {
                            Utils.showToast("数据解析错误");
                            BaseLog.e("数据解析错误:::" + e.getMessage());
                        } else if (e instanceof ApiException) {
                            // A server-side ApiException is shown as a one-button dialog, and
                            // pressing the button closes the screen, because without a
                            // confirmation payload nothing here can be submitted.
                            showAppAlertDialogWithOneButton(e.getMessage(), new YYBaseActivity.OnAppDialogOneButtonClickListener() {
                                @Override
                                public void onAppDialogOneButtonClick() {
                                    finish();
                                }
                            });
                        } else {
                            BaseLog.e("onError" + e.getMessage());
                            Utils.showToast("网络请求失败");
                        }
                        // This runs after every error branch, because this override replaces the
                        // subscriber's own error handling.
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * 拉去信息
     *
     * @param goodsId
     * @param goodsNum
     */
    private void loadOneSetpConfirm(String goodsId, int goodsNum, String promotionId, String giftId, String giftNum) {
        // Single-goods confirmation. The quantity goes out as a string, and gift and promotion ids
        // go out as given. Errors fall to ProgressSubscriber's own onError.
        HttpRequest.MAutoziShoppingcartGoConfirmOneStepBuyNew(HttpParams.paramMAutoziShoppingcartGoConfirmOneStepBuyNew(goodsId, goodsNum + "",
                giftId, giftNum, promotionId, isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String goConfirmSCBean) {
                        com.yy.libs.org.json.JSONObject jsonObject = new com.yy.libs.org.json.JSONObject(goConfirmSCBean);
                        setViewData(jsonObject);
                    }
                });
    }

    /**
     * 按商品id和数量列表拉去信息
     *
     * @param goodsIdNumList
     * @param askOrderId
     */
    private void loadOneSetpConfirm_Jyj(String goodsIdNumList, String askOrderId) {
        // Confirmation for mode "2". It uses the overload that takes the goods-id list and
        // askOrderId in place of a single goods id and quantity.
        HttpRequest.MAutoziShoppingcartGoConfirmOneStepBuyNew(HttpParams.paramMAutoziShoppingcartGoConfirmOneStepBuyNew
                (goodsIdNumList, askOrderId, isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String goConfirmSCBean) {
                        com.yy.libs.org.json.JSONObject jsonObject = new com.yy.libs.org.json.JSONObject(goConfirmSCBean);
                        setViewData(jsonObject);
                    }
                });
    }


    /**
     * 询价单一步结算拉去信息
     *
     * @param apids
     * @param askOrderId
     */
    private void loadOneSetpConfirm_Ccj(String apids, String askOrderId) {
        // Confirmation for ask-price orders (mode "3"), keyed by apIds and askOrderId. No invoice
        // flag is sent, and setViewData reads that flag back from the payload.
        HttpRequest.MAutoziAskPriceGGCStepBuy(HttpParams.paramMAutoziAskPriceGGCStepBuy
                (apids, askOrderId))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String goConfirmSCBean) {
                        com.yy.libs.org.json.JSONObject jsonObject = new com.yy.libs.org.json.JSONObject(goConfirmSCBean);
                        setViewData(jsonObject);
                    }
                });
    }

    /**
     * Maps goods id to arrival-cycle text. loadArrivalCycle fills it; getCellView and the submit
     * check in onClick read it.
     */
    private final HashMap arrivalMap = new HashMap<>();

    // 获取到货周期
    private void loadArrivalCycle(String goodsIds) {
        // Only setViewData in mode "0" calls this, with an "id:count" string. Example: goods id
        // "G7" is sent as "G7:1".
        HttpRequest.MAutozihoppingcartArrivalCycle(HttpParams.paramMAutozihoppingcartArrivalCycle(goodsIds, isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        com.yy.libs.org.json.JSONArray arrivalCycles = new com.yy.libs.org.json.JSONObject(s).arrayForKey(kResponse_arrivalCycles);
                        // The map is cleared before refilling, even when the response has no
                        // array, so stale arrival texts from an earlier load cannot block or label
                        // goods.
                        arrivalMap.clear();
                        if (arrivalCycles != null) {
                            for (int i = 0; i < arrivalCycles.length(); i++) {
                                com.yy.libs.org.json.JSONObject obj = arrivalCycles.getJSONObject(i);
                                // Each element must hold exactly one key. Only the first key from
                                // the iterator is used, and an element with no keys makes next()
                                // throw.
                                Iterator<String> iterator = obj.keys();
                                String key = iterator.next();
                                String value = obj.getString(key);
                                arrivalMap.put(key, value);
                            }
                            // The cells are redrawn only when the array was present, so
                            // getCellView copies the new arrival texts into each item's JSON.
                            adapter.notifyDataSetChanged();
                        }


                    }
                });
    }

    /**
     * 提交订单
     *
     * @param alternativePayment
     * @param alternativeGoodsAttrId
     */
    private void loadSubmitOrder(String alternativePayment, String alternativeGoodsAttrId) {
        if (TextUtils.isEmpty(settleType)) {
            showToast("请选择支付方式");
        } else if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
        } else if (TextUtils.isEmpty(deliveryType)) {
            showToast("配送方式");
        } else {


            // Builds one note object per entry in mNoteMap. Example: {"S1": "leave at door"}
            // becomes [{"dealer":"S1","orderNote":"leave at door"}]; an empty map sends "".
            JSONArray noteArray = new JSONArray();
            for (Map.Entry<String, String> entry : mNoteMap.entrySet()) {
                JSONObject note = new JSONObject();
                note.put("dealer", entry.getKey());
                note.put("orderNote", entry.getValue());
                noteArray.put(note);
            }

            String s = mNoteMap.size() == 0 ? "" : noteArray.toString();
            HttpRequest.MAutoziShoppingcartSubmitOrder(HttpParams.paramMAutoziShoppingcartSubmitOrder(ticketId, settleType, addressId, deliveryType, strPayMoney, s, isNeedInvoice + "",
                    alternativePayment, alternativeGoodsAttrId))
                    .subscribe(new ProgressSubscriber<SubmitOrderResultBean>(getContext()) {
                        @Override
                        public void onNext(SubmitOrderResultBean submitOrderResultBean) {

                            // Mixed payment needs both a non-empty mixedPayFlag and settleType
                            // "8". The new order id and any other header ids then start the batch
                            // loan, with the alternative payment standing in as the other settle
                            // type.
                            if (!TextUtils.isEmpty(mixedPayFlag) && settleType.equals("8")) {
                                mixedBatchAPplyLoan(submitOrderResultBean.orderHeaderId,
                                        TextUtils.isEmpty(submitOrderResultBean.otherHeaderIds) ? "" : submitOrderResultBean.otherHeaderIds,
                                        alternativePayment, otherPayMoney);
                            } else {
                                doOrderSubmitResult(submitOrderResultBean);
                            }

                        }
                    });
        }
    }

    /**
     * Routes by settleType after a submit. "8" goes to the loan-submitted page, "3" and "1" go to
     * the success page with different tips, and any other value goes to payment choice. The screen
     * closes in every case.
     */
    private void doOrderSubmitResult(SubmitOrderResultBean submitOrderResultBean) {
        if ("8".equals(settleType)) {
            String orderHeaderId = submitOrderResultBean.orderHeaderId;
            Intent intent = new Intent(getContext(), LoanSubmitSuccessActivity.class);
            intent.putExtra("orderId", orderHeaderId);
            // Only the order header id is passed for "8"; the other routes pass a converted or
            // serialized result bean.
            startActivity(intent);
        } else if ("3".equals(settleType)) {
            LoanResultBean resultBean = new LoanResultBean();
            resultBean.convertBean(submitOrderResultBean);
            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
            resultBean.title = "提交成功";
            resultBean.payStatusStr = "订单提交成功";
            resultBean.tips = "进货单已经提交成功，下单后请尽快线下支付，商家会尽快审核发货！";
            intent.putExtra("data", resultBean.toString());
            startActivity(intent);
        } else if ("1".equals(settleType)) {
            LoanResultBean resultBean = new LoanResultBean();
            resultBean.convertBean(submitOrderResultBean);
            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
            resultBean.title = "提交成功";
            resultBean.payStatusStr = "订单提交成功";
            resultBean.tips = "进货单已提交成功，待商家审核后，请及时线下支付货款，否则商家不予发货。";
            intent.putExtra("data", resultBean.toString());
            startActivity(intent);
        } else {
            // OrderPayChooseActivity gets both the header id and the whole result bean as a
            // string.
            Intent intent = new Intent(getContext(), OrderPayChooseActivity.class);
            intent.putExtra("OrderHeaderIds", submitOrderResultBean.orderHeaderId);
            intent.putExtra("SubmitOrderResultBean", submitOrderResultBean.toString());
            startActivity(intent);
        }
        finish();
    }

    /**
     * Runs after the loan succeeds, choosing by otherSettleType. An empty value shows success for
     * the loan order; "1" and "3" show submitted status for the other order with different tips;
     * any other value sends the other order on to payment choice.
     */
    private void doMixedLoan(MixLoanBean mixLoanBean) {
        if ("".equals(mixLoanBean.otherSettleType)) {//零志已申请成功，无其他支付方式
            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
            LoanResultBean resultBean = new LoanResultBean();
            resultBean.orderId = mixLoanBean.orderHeaderId;
            resultBean.amount = mixLoanBean.amount;
            resultBean.title = "申请成功";
            resultBean.payStatusStr = "订单支付成功";
            resultBean.tips = "";
            intent.putExtra("data", resultBean.toString());
            startActivity(intent);
        } else if ("1".equals(mixLoanBean.otherSettleType)) {//零志已申请成功，其余订单已提交
            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
            LoanResultBean resultBean = new LoanResultBean();
            resultBean.orderId = mixLoanBean.otherOrderHeaderId;
            resultBean.amount = mixLoanBean.otherWaitPayAmount;
            resultBean.title = "提交成功";
            resultBean.payStatusStr = "订单提交成功";
            resultBean.tips = "进货单已提交成功，待商家审核后，请及时线下支付货款，否则商家不予发货。";
            intent.putExtra("data", resultBean.toString());
            startActivity(intent);
        } else if ("3".equals(mixLoanBean.otherSettleType)) {//零志已申请成功，其余订单已提交
            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
            LoanResultBean resultBean = new LoanResultBean();
            resultBean.orderId = mixLoanBean.otherOrderHeaderId;
            resultBean.amount = mixLoanBean.otherWaitPayAmount;
            resultBean.title = "提交成功";
            resultBean.payStatusStr = "订单提交成功";
            resultBean.tips = "进货单已经提交成功，下单后请尽快线下支付，商家会尽快审核发货！";
            intent.putExtra("data", resultBean.toString());
            startActivity(intent);
        } else {//其余订单待支付
            // 跳转到选择支付方式界面继续支付
            Intent intent = new Intent(getContext(), OrderPayChooseActivity.class);
            intent.putExtra("OrderHeaderIds", mixLoanBean.otherOrderHeaderId);
            intent.putExtra("mixedPayFlag", mixedPayFlag);
            // A minimal result bean carrying only the other order's id, amount and settle type,
            // which is what the payment-choice screen receives here.
            SubmitOrderResultBean submitOrderResultBean = new SubmitOrderResultBean();
            submitOrderResultBean.orderHeaderId = mixLoanBean.otherOrderHeaderId;
            submitOrderResultBean.totalMoney = mixLoanBean.otherWaitPayAmount;
            submitOrderResultBean.settleType = mixLoanBean.otherSettleType;
            intent.putExtra("SubmitOrderResultBean", submitOrderResultBean.toString());
            startActivity(intent);
        }
        finish();
    }


    /**
     * Submit for modes "0" and "2", sent whatever the mixed-pay state. It applies the same three
     * checks, in the same order, as the cart submit.
     */
    private void loadOneSetpSubmit() {

        if (TextUtils.isEmpty(settleType)) {
            showToast("请选择支付方式");
        } else if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
        } else if (TextUtils.isEmpty(deliveryType)) {
            showToast("配送方式");
        } else {

            // When the payload has any group without a promotion, the promotion id is cleared
            // before sending.
            if (noPromotionList.length() > 0) {
                promotionId = "";
            }
            mEditTextNote.getText().toString();
            String giftId = "", giftNum = "";
            // Gift fields are sent only when both are present in the latest goods object, matching
            // the rule used when confirming.
            if (!hasPromotionGoods.isNull(kResponse_giftId) && !hasPromotionGoods.isNull(kResponse_giftNum)) {
                giftId = hasPromotionGoods.stringForKey(kResponse_giftId);
                giftNum = hasPromotionGoods.stringForKey(kResponse_giftNum);
            }
            // Null apIds are normalised to "" so the request always carries a string.
            if (TextUtils.isEmpty(apIds)) {
                apIds = "";
            }


            JSONArray noteArray = new JSONArray();
            for (Map.Entry<String, String> entry : mNoteMap.entrySet()) {
                JSONObject note = new JSONObject();
                note.put("dealer", entry.getKey());
                note.put("orderNote", entry.getValue());
                noteArray.put(note);
            }

            String orderNote = mNoteMap.size() == 0 ? "" : noteArray.toString();
            // goodsId and goodsIdNumList are sent as "" when absent. goodsNum is always sent, as
            // its decimal string.
            HttpRequest.MAutoziShoppingcartSubmitOrderOneStepBuy(HttpParams.paramMAutoziShoppingcartSubmitOrderOneStepBuy(
                    ticketId, settleType, addressId, deliveryType, giftId, giftNum,
                    TextUtils.isEmpty(goodsId) ? "" : goodsId, goodsNum + "",
                    promotionId, strPayMoney, orderNote,
                    TextUtils.isEmpty(goodsIdNumList) ? "" : goodsIdNumList,
                    apIds, isNeedInvoice + ""))
                    .subscribe(new ProgressSubscriber<SubmitOrderResultBean>(getContext()) {
                        @Override
                        public void onNext(SubmitOrderResultBean submitOrderResultBean) {
                            doOrderSubmitResult(submitOrderResultBean);
                        }

                        @Override
                        @RequiresApi(api = 17)
                        public void onError(Throwable e) {
                            // For ApiException the message is toasted and the progress dialog is
                            // closed here, since super.onError is not called on this branch.
                            if (e instanceof ApiException) {
                                ApiException ex = (ApiException) e;
                                Utils.showToast(e.getMessage());
                                dismissProgressDialog();
                                // Codes 4003 and 4004 close the screen. Codes 4000 and 4001 reload
                                // the confirmation, through the cart request when goodsId is empty
                                // and otherwise through the one-step request with blank promotion
                                // and gift fields.
                                if ("4003".equals(ex.mCode) || "4004".equals(ex.mCode)) {
                                    finish();
                                }
                                if ("4001".equals(ex.mCode) || "4000".equals(ex.mCode)) {
                                    if (TextUtils.isEmpty(goodsId)) {
                                        loadGoConfirmSC();
                                    } else {
                                        loadOneSetpConfirm(goodsId, goodsNum, "", "", "");
                                    }
                                }
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }


    }

    /**
     * Ask-price submit, used for mode "3" directly and from ChoosePayTypeDialog. It is validated
     * like the others and ends in the same mixed-loan or result routing as loadSubmitOrder.
     */
    private void loadCcjSubmit(String alternativePayment, String alternativeGoodsAttrId) {

        if (TextUtils.isEmpty(settleType)) {
            showToast("请选择支付方式");
        } else if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
        } else if (TextUtils.isEmpty(deliveryType)) {
            showToast("配送方式");
        } else {
            if (noPromotionList.length() > 0) {
                promotionId = "";
            }
            if (TextUtils.isEmpty(apIds)) {
                apIds = "";
            }

            JSONArray noteArray = new JSONArray();
            for (Map.Entry<String, String> entry : mNoteMap.entrySet()) {
                JSONObject note = new JSONObject();
                note.put("dealer", entry.getKey());
                note.put("orderNote", entry.getValue());
                noteArray.put(note);
            }

            // The note array rule is the same as in the other submits: an empty mNoteMap sends "".
            String s = mNoteMap.size() == 0 ? "" : noteArray.toString();

            HttpRequest.MAutoziSubmitOrderForAskPrice(HttpParams.paramMAutoziMAutoziSubmitOrderForAskPrice(apIds, askOrderId,
                    deliveryType, settleType, addressId, s, strPayMoney, alternativePayment, alternativeGoodsAttrId))
                    .subscribe(new ProgressSubscriber<SubmitOrderResultBean>(getContext()) {
                        @Override
                        public void onNext(SubmitOrderResultBean submitOrderResultBean) {
                            if (!TextUtils.isEmpty(mixedPayFlag) && settleType.equals("8")) {
                                mixedBatchAPplyLoan(submitOrderResultBean.orderHeaderId,
                                        TextUtils.isEmpty(submitOrderResultBean.otherHeaderIds) ? "" : submitOrderResultBean.otherHeaderIds,
                                        alternativePayment, otherPayMoney);
                            } else {
                                doOrderSubmitResult(submitOrderResultBean);
                            }
                        }

                        @Override
                        @TargetApi(17)
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                ApiException ex = (ApiException) e;
                                Utils.showToast(e.getMessage());
                                dismissProgressDialog();
                                // The error codes get the same handling as in loadOneSetpSubmit,
                                // including the reload choice based on goodsId.
                                if ("4003".equals(ex.mCode) || "4004".equals(ex.mCode)) {
                                    finish();
                                }
                                if ("4001".equals(ex.mCode) || "4000".equals(ex.mCode)) {
                                    if (TextUtils.isEmpty(goodsId)) {
                                        loadGoConfirmSC();
                                    } else {
                                        loadOneSetpConfirm(goodsId, goodsNum, "", "", "");
                                    }
                                }
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }

    }


    /**
     * A failed callback shows a one-button dialog that closes the screen when pressed.
     */
    @Override
    public void responseJsonFail(String msg, int tag) {
        showAppAlertDialogWithOneButton(msg, new YYBaseActivity.OnAppDialogOneButtonClickListener() {
            @Override
            public void onAppDialogOneButtonClick() {
                finish();
            }
        });
    }

    /**
     * 处理json 数据
     *
     * @param response
     * @param tag
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        if (response.isSuccess()) {
            com.yy.libs.org.json.JSONObject jsonData = response.data;
            switch (tag) {

                case kHttp_confirm://购物车购买确认订单
                case kHttp_one_step://一步购买确认订单
                    setViewData(jsonData);
                    break;
            }
        } else {
            showToast(response.statusMsg);
            if ("4003".equals(response.statusCode) || "4004".equals(response.statusCode)) {
                finish();
            }
            if (tag == kHttp_commit) {
                if ("4001".equals(response.statusCode) || "4000".equals(response.statusCode)) {
                    if (TextUtils.isEmpty(goodsId)) {
                        loadGoConfirmSC();
                    } else {
                        loadOneSetpConfirm(goodsId, goodsNum, "", "", "");
                    }
                }
            }
        }
    }


    /**
     * Renders a whole confirmation payload and resets the state that depends on it. It is called
     * on every load, reload and gift selection, so any coupon chosen earlier is dropped.
     */
    private void setViewData(com.yy.libs.org.json.JSONObject jsonData) {
        // Modes "2" and "3" take the invoice flag from the payload key isNeedInvoice. Any value
        // other than exactly "true" becomes false.
        if ("2".equals(activityType) || "3".equals(activityType)) {
            String needInvoice = jsonData.stringForKey(Extra.kIn_isneedInvoice);
            isNeedInvoice = needInvoice.equals("true") ? true : false;
        }
        if (isNeedInvoice) {//true 要发票
            viewIsInvoice.setInfoText("要票");
        } else {
            viewIsInvoice.setInfoText("不要票");
        }

        hasPromotionGoods = jsonData.jsonForKey(kResponse_goods);
        jsonAddress = jsonData.jsonForKey(kResponse_address);
        com.yy.libs.org.json.JSONObject jsonPayment = jsonData.jsonForKey(kResponse_payment);
        com.yy.libs.org.json.JSONObject jsonDelivery = jsonData.jsonForKey(kResponse_delivery);

        // The lines below use the cart group without null checks, so the payload must contain
        // shoppingCartGroup, and it must also contain a noPromotion object inside it.
        jsonShoppingCart = jsonData.jsonForKey("shoppingCartGroup");
        creditStatus = jsonData.stringForKey(kResponse_creditStatus);
        jsonPaymentList = jsonData.arrayForKey(kResponse_payment_paymentList);
        lzPayFlag = jsonData.optBoolean(kResponse_lzPayFlag, false);
        lzPayRemind = jsonData.stringForKey(kResponse_lzPayRemind);
        lzFinanceRemind = jsonData.stringForKey(kResponse_lzFinanceRemind);
        // The id-and-count string comes from the cart group's cartGoodsIdandCount value. Modes "0"
        // and "2" replace it with the goods object's id plus ":1".
        String goodsIdandCount = jsonShoppingCart.stringForKey(kResponse_goodsIdandCount);
        goodsIdandCount = jsonShoppingCart.stringForKey(kResponse_cartGoodsIdandCount);
        // 一步购买只有一件商品
        if ("0".equals(activityType) || "2".equals(activityType)) {
            goodsIdandCount = hasPromotionGoods.stringForKey("goodsId") + ":1";
        }

        if ("0".equals(activityType)) {//单商品一步购买
            loadArrivalCycle(goodsIdandCount);
        }
        // Each entry of this list becomes one section of the goods list, and its groupingList
        // provides that section's cells.
        noPromotionList = jsonShoppingCart.jsonForKey(kResponse_noPromotion).arrayForKey(kResponse_goodsList);
        hasPromotionList = jsonShoppingCart.arrayForKey(kResponse_hasPromotion);
        goodsInfoList = jsonData.arrayForKey(kResponse_goodsInfo);


        // Defaults to false when the payload lacks LZZFFlag. The label is shown only while the
        // flag is true.
        if (jsonData.has(kResponse_lzzfflag)) {
            lzzfflag = jsonData.getBoolean(kResponse_lzzfflag, false);
        } else {
            lzzfflag = false;
        }
        mTvLzzf.setVisibility(lzzfflag ? View.VISIBLE : View.GONE);

        // The discount cell shows the "none" icon only when the ticket list is empty. setBounds is
        // required because setCompoundDrawables does not size the drawable itself.
        arrayTicketList = jsonShoppingCart.arrayForKey(kResponse_shoppingCart_ticketList);
        if (arrayTicketList.length() > 0) { // 有优惠券
            tvRate.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable1 = getResources()
                    .getDrawable(com.elleto.b2bautozimall.R.drawable.icon_nouse);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvRate.setCompoundDrawables(drawable1, null, null, null);
        }

        // Clearing the coupon here matches strPayMoney being reset from payMoneyForRate further
        // down.
        ticketId = "";
        adapter.notifyDataSetChanged();
        // Payload addresses use addressId, customerName, phone and address, which are different
        // keys from those returned by the address picker in onActivityResult.
        addressId = jsonAddress.stringForKey(kResponse_address_addressId);
        String customerName = jsonAddress.stringForKey(kResponse_address_customerName);
        String customerPhone = jsonAddress.stringForKey(kResponse_address_phone);
        textName.setText("收货人:" + customerName);
        mConnectorPhone.setText(customerPhone);
        textAddress.setText("收货地址:" + jsonAddress.stringForKey(kResponse_address_address));

        viewDiscount.setInfoText("");

        // An empty addressId shows the placeholder and hides name and address, which is the same
        // emptiness test the submit methods use to refuse sending.
        if (TextUtils.isEmpty(addressId)) {
            textEmpty.setVisibility(View.VISIBLE);
            textName.setVisibility(View.GONE);
            textAddress.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.GONE);
            textName.setVisibility(View.VISIBLE);
            textAddress.setVisibility(View.VISIBLE);
        }

        // The cells show the payload's strings with a currency prefix and sign, with no
        // reformatting.
        cellServicePrice.setVisibility(View.GONE);
        cellServicePrice.setInfoText("¥" + jsonShoppingCart.stringForKey(kResponse_totalBrRateFee));
        cellTotalMoney.setInfoText("¥" + jsonShoppingCart.stringForKey(kResponse_totalMoney));//总金额
        cellDiscountMoney.setInfoText("-¥" + jsonShoppingCart.stringForKey(kResponse_discountMoney));
        cellTicketAmt.setInfoText("-¥" + jsonShoppingCart.stringForKey(kResponse_ticketAmt));
        viewDispatch.setInfoText("+¥" + jsonShoppingCart.stringForKey(kResponse_deliveryFee));
        // Thousands separators are removed so the value can be sent and formatted. Example:
        // "1,234.50" becomes "1234.50".
        strPayMoney = jsonShoppingCart.stringForKey(kResponse_payMoneyForRate).replace(",", "");
        textPayMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.real_money, strPayMoney));

        // The payment object may be missing, in which case settleType keeps its previous value.
        // The delivery object is used without a check and must be present.
        if (jsonPayment != null) {
            settleType = jsonPayment.stringForKey(kResponse_payment_paymentType);
            String mPayName = jsonPayment.stringForKey(kResponse_payment_paymentTypeName);
            viewPayType.setInfoText(mPayName);
        }
        deliveryType = jsonDelivery.stringForKey(kResponse_delivery_deliveryType);
        String deliveryTypeName = jsonDelivery.stringForKey(kResponse_delivery_deliveryTypeName);
        cellDeliveryType.setInfoText(deliveryTypeName);

        // The pay-type dialog is rebuilt on every load that carries mixedPayFlag. Its callback
        // picks loadCcjSubmit for mode "3" and loadSubmitOrder for others, passing the dialog's
        // choice as alternativePayment and alternativeGoodsAttrId.
        mixedPayFlag = jsonData.stringForKey(kResponse_mixedPayFlag);
        if (!TextUtils.isEmpty(mixedPayFlag)) {
            otherPayMoney = jsonData.stringForKey(kResponse_otherPayMoney);
            mPayTypeDialog = new ChoosePayTypeDialog(this, jsonData, activityType);
            mPayTypeDialog.setListener((pay, ids) -> {
                if ("3".equals(activityType)) {//询价单
                    loadCcjSubmit(pay, ids);
                } else {
                    loadSubmitOrder(pay, ids);
                }
            });
        }
    }

    /**
     * Applies for a loan on a newly submitted order, together with any other orders and their
     * payment. Success opens the SMS-code dialog through which the loan is confirmed.
     */
    private void mixedBatchAPplyLoan(String orderHeaderId, String otherOrderHeaderId, String otherSettleType,
                                     String otherWaitPayAmount) {
        HttpRequest.mixedBatchApplyLoan(HttpParams.mixedBatchApplyLoan(orderHeaderId, otherOrderHeaderId,
                otherSettleType, otherWaitPayAmount))
                .subscribe(new ProgressSubscriber<MixBatchBean>(this) {
                    @Override
                    public void onNext(MixBatchBean mixBatchBean) {
                        // mPayTypeDialog is non-null here, because this path requires a non-empty
                        // mixedPayFlag, the same condition under which setViewData creates it.
                        mPayTypeDialog.dismiss();
                        if (mCodeDialog == null) {
                            // The new order's id is written into the returned bean before it is
                            // handed to the dialog.
                            mixBatchBean.orderHeaderId = orderHeaderId;
                            mCodeDialog = new MobileCodeDialog(MallOrderConfirmActivity.this);
                            mCodeDialog.heightScale(1.0f);
                            mCodeDialog.setData(mixBatchBean);
                            // Cancelling closes this screen and opens the order list with state
                            // 106.
                            mCodeDialog.setOnCancelListener(() -> {
                                finish();
                                mCodeDialog.dismiss();
                                Intent intent = new Intent(MallOrderConfirmActivity.this, UserOrderListMainActivity.class);
                                intent.putExtra("state", 106);
                                startActivity(intent);
                            });
                            // Requests an SMS code for the phone and send type given by the
                            // dialog. It toasts according to the returned status.
                            mCodeDialog.setSMSCodeListener((mobilePhone, sendType) -> {
                                HttpRequest.MAutoziLzfinanceGetSMScode(HttpParams.paramMAutoziLzfinanceGetSMScode(mobilePhone, sendType))
                                        .subscribe(new ProgressSubscriber<HttpResult>(MallOrderConfirmActivity.this.getContext()) {
                                            @Override
                                            public void onNext(HttpResult httpResult) {
                                                if (httpResult.getStatus().isSuccess()) {
                                                    ToastUtils.showToast("验证码发送成功");
                                                } else {
                                                    ToastUtils.showToast("验证码发送失败");
                                                }
                                            }

                                        });
                            });
                            // Confirms the loan with the entered code, using the other-order data
                            // returned by the apply step. A status success with resCode "OK" goes
                            // to doMixedLoan; any other resCode opens the failure page with the
                            // serialized bean and closes this screen.
                            mCodeDialog.setLoanListener(mobilePhoneCode -> {
                                HttpRequest.exeMixedBatchLoan(HttpParams.exeMixedBatchLoan(orderHeaderId,
                                        mobilePhoneCode, mixBatchBean.otherOrderHeaderId, mixBatchBean.otherSettleType,
                                        mixBatchBean.otherWaitPayAmount))
                                        .subscribe(new ProgressSubscriber<HttpResult<MixLoanBean>>(MallOrderConfirmActivity.this.getContext()) {
                                            @Override
                                            public void onNext(HttpResult<MixLoanBean> httpResult) {
                                                if (httpResult.getStatus().isSuccess()) {
                                                    MixLoanBean mixLoanBean = httpResult.getData();
                                                    if (mixLoanBean.resCode.equals("OK")) {//零志申请成功
                                                        ToastUtils.showToast("贷款申请成功");
                                                        doMixedLoan(mixLoanBean);
                                                    } else {
                                                        Intent intent = new Intent(MallOrderConfirmActivity.this.getContext(), OrderPayFailedActivity.class);
                                                        intent.putExtra("mix_data", MixLoanBean.toJson(mixLoanBean));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    // On a failed status the order list opens with state
                                                    // 106, and this screen is left open.
                                                    Intent intent = new Intent(MallOrderConfirmActivity.this, UserOrderListMainActivity.class);
                                                    intent.putExtra("state", 106);
                                                    startActivity(intent);
                                                }

                                            }

                                        });
                            });

                        }
                        // Shows the dialog whether it was just created or already existed.
                        mCodeDialog.show();

                    }
                });
    }


    /**
     * Appends one HTML line: the name in a red-orange font, then the description in a dark-grey
     * font, then a <br/>, ready for Html.fromHtml.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font  color=\"#ec5330\">").
                append(promotionTypeName).append("</font>").
                append("<font color=\"#494949\">").append(promotionTypeDesc).append("</font>")
                .append("<br/>");
    }

    /**
     * 换购产品选择
     *
     * @param jsonPromotion
     */
    private void startChooseGift(com.yy.libs.org.json.JSONObject jsonPromotion) {

        com.yy.libs.org.json.JSONArray arraySelectGift = jsonPromotion.arrayForKey(kResponse_giftList);
        if (arraySelectGift != null && arraySelectGift.length() != 0) {
            Intent intenPromotion = new Intent();
            intenPromotion.putExtra("giftArray", jsonPromotion.toString());
            intenPromotion.putExtra("goodsNum", goodsNum);
            intenPromotion.putExtra("goodsId", goodsId);
            intenPromotion.putExtra("activityId", 3);//订单确认页面
            intenPromotion.putExtra("titleId", 8);
            drawerLayout.openDrawer(Gravity.RIGHT);
            MallGoodsSelectGiftFragment mallGoodsSelectProFragment = MallGoodsSelectGiftFragment.newInstance(intenPromotion);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(com.elleto.b2bautozimall.R.id.menu_content_cart_right, mallGoodsSelectProFragment);
            tx.commitAllowingStateLoss();
        } else {
            showToast("未达到换购条件");
        }

    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }


    /**
     * Dispatches by view id. Several branches read a JSONObject that the adapter placed in the
     * view's tag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_order_submit) { // 提交订单
            // Blocks submit when any rendered goods id has the not-sold-in-region arrival text.
            for (String id : submitIds) {
                if (arrivalMap.containsKey(id) && "该地区内不销售".equals(arrivalMap.get(id))) {
                    showToast("选中商品中含有该地区不销售商品");
                    return;
                }
            }
            // Modes "0" and "2" always use the one-step submit. For the others, the mixed-pay
            // dialog is shown when mixedPayFlag is set and settleType is "8", and it submits
            // through its callback; otherwise the submit goes out with blank alternatives.
            if ("0".equals(activityType) || "2".equals(activityType)) { // 一步购买
                loadOneSetpSubmit();
            } else {
                if (!TextUtils.isEmpty(mixedPayFlag) && settleType.equals("8")) {
                    mPayTypeDialog.show();
                } else {
                    if ("3".equals(activityType)) {//询价单
                        loadCcjSubmit("", "");
                    } else {
                        loadSubmitOrder("", "");
                    }
                }
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_user_select) {//地址选择
            // select=2 and the current addressId are passed to the picker; its result comes back
            // under kRequest_address.
            Intent intent = new Intent(getContext(), UserHomeAddressActivity.class);
            intent.putExtra("select", 2);
            intent.putExtra("id", addressId);
            startActivityForResult(intent, kRequest_address);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_pay_type) {//支付方式选择
            showCategorySelectDialog();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_discount) {//优惠券选择
            // A new popup is made on each tap. Building its view rebinds the popup fields and
            // creates a new ticketListAdapter.
            pwMallOrderTicket = new MallOrderTicketPopupWindow(this);
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            pwMallOrderTicket.setHeight(metric.widthPixels);
            pwMallOrderTicket.show(this);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_promotion_gift_single) {
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            YYLog.i("---换购--- == " + jsonSelectedPromotion);
            Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", jsonSelectedPromotion.stringForKey(kResponse_giftId));
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_promotion_gift_bt) {
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            YYLog.i("---赠品--- == " + jsonSelectedPromotion);
            Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
            intent.putExtra("goodsId", jsonSelectedPromotion.stringForKey(kResponse_giftId));
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_choose_gift) {//选择换购产品
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            startChooseGift(jsonSelectedPromotion);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_choose_chooseProFlag) {//选择配产品
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            startChooseProGift(jsonSelectedPromotion);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_choose_gift1) {//选择换购产品
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            startChooseGift(jsonSelectedPromotion);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_choose_chooseProFlag1) {//选择配产品
            com.yy.libs.org.json.JSONObject jsonSelectedPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            startChooseProGift(jsonSelectedPromotion);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button) {
            pwMallOrderTicket.dismiss();
            pwMallOrderTicket.dismiss();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.pop_navigation_bar_right_button) {
            // The "don't use" button recalculates the total as total + delivery − discount +
            // service fee, with a floor of 0. Example: 100.00 + 10.00 − 15.00 + 2.00 gives 97.00.
            pwMallOrderTicket.dismiss();
            ticketId = "";
            String stringTotalMoney = jsonShoppingCart.stringForKey(kResponse_totalMoney);
            cellTicketAmt.setInfoText("-¥0.00");
            // The service fee falls back to 0 through optDouble. The other three fields go through
            // Double.parseDouble, which throws on empty or non-numeric text.
            double doubleTotalBrRateFee = jsonShoppingCart.optDouble(kResponse_totalBrRateFee, 0.00);
            double doubleShoppingCart = Double.parseDouble(stringTotalMoney.replace(",", "")); // 总额
            double doubleDispatch = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_deliveryFee).replace(",", "")); // 运费
            double doubleCouponsPrice = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_discountMoney).replace(",", ""));
            double doubleTotalMoney = doubleShoppingCart + doubleDispatch - doubleCouponsPrice + doubleTotalBrRateFee;
            if (doubleTotalMoney < 0) {
                doubleTotalMoney = 0;
            }
            viewDiscount.setInfoText("");
            textPayMoney.setText("小计 : ¥" + String.format(Locale.CHINA, "%.2f", doubleTotalMoney));
            strPayMoney = String.format(Locale.CHINA, "%.2f", doubleTotalMoney);

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker_goods) {
            // The picker's tag holds the goods JSON, and its goodsNum, defaulting to 1, pre-fills
            // the input.
            com.yy.libs.org.json.JSONObject jsonPromotion = (com.yy.libs.org.json.JSONObject) v.getTag();
            int goodsSetNum = jsonPromotion.getInt(kResponse_goodsNum, 1);
            showNumInputDialog(jsonPromotion, goodsSetNum, v);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_is_invoice) {//发票
            // The invoice choice is locked in modes "2" and "3", whose flag comes from the
            // payload. activityType must be non-null here.
            if (activityType.equals("2") || activityType.equals("3")) {
                return;
            }
            drawerLayout.openDrawer(Gravity.RIGHT);
            MallInvoiceFragment fragment = MallInvoiceFragment.newInstance(isNeedInvoice);
            getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.menu_content_cart_right, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The view must be a HorizontalPicker. editNum is kept in a field so that onTextChanged can
     * reach it.
     */
    private void showNumInputDialog(final com.yy.libs.org.json.JSONObject jsonObject, int defaultValue, View view) {
        final HorizontalPicker horizontalPicker = (HorizontalPicker) view;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String numStr = editNum.getText().toString();
                // Only digit strings are accepted. A value too large for int fails parseInt and is
                // silently ignored, and 0 becomes 1. Example: "0" sets 1, while "99999999999"
                // changes nothing.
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
                    jsonObject.put(kResponse_goodsNum, num);
                    horizontalPicker.setValue(num);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        // The input is pre-filled with the current count, with the cursor placed at the end.
        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(String.valueOf(defaultValue).length());
        editNum.setTag(jsonObject);
        builder.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Non-digit text clears editNum and toasts. The setText("") call fires this method again with
     * empty text, which passes the first check. editNum is null until the first number dialog has
     * been shown.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s)) {
            if (editNum != null) {
                editNum.setText("");
                showToast("请输入有效的数字");
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Reads arrayTicketList directly, so it reflects whatever setViewData last stored.
     */
    private class TicketListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayTicketList.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayTicketList.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_order_ticket_item, null);
            }
            TextView textViewTitle = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_money);
            TextView textViewTime = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_end_time);
            TextView textViewTicket = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_ticket);
            ImageView view = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_ticket_selected);

            com.yy.libs.org.json.JSONObject json = (com.yy.libs.org.json.JSONObject) getItem(position);
            YYLog.i("json---------------------------" + json);
            String stringAmount = json.stringForKey("amount");
            String stringCurrentAmount = json.stringForKey(kResponse_ticketList_currentAmount);
            String stringEndTime = json.stringForKey(kResponse_ticketList_useEndTime);
            json.stringForKey(kResponse_ticketList_ticketId);
            String stringDeductionAmount = json.stringForKey(kResponse_ticketList_deductionAmount);
            String type = json.stringForKey(kResponse_type);
            String useType = json.stringForKey(kResponse_useType);
            String typeName = json.stringForKey(kResponse_typeName);

            // When typeName is missing, a name is derived from type and written back into the
            // ticket JSON, so that onItemClick, which reads the tag, finds a typeName.
            if (TextUtils.isEmpty(typeName)) {
                String name = type.equals("1") ? "驰券" : "2".equals(type) ? "中券" : "福券";
                textViewTicket.setText(name);
                json.put(kResponse_typeName, name);
            } else {
                textViewTicket.setText(typeName);
            }

            convertView.setTag(json);
            // useType "1" and "2" have their own labels; anything else uses the single-use label.
            String strUseType = "一次性使用";
            if ("1".equals(useType)) {
                strUseType = "多次使用";
            } else if ("2".equals(useType)) {
                strUseType = "按百分比使用";
            }
            // The HTML line built here is what the title finally shows: the amount in the accent
            // color, then the use type and the deduction.
            StringBuilder stringBuilder = new StringBuilder();
            addLineYellow(stringBuilder, stringAmount, "元 " + strUseType + " （可抵扣" + stringDeductionAmount + "）");
            textViewTitle.setText(stringAmount + "(余额" + stringCurrentAmount + ",可抵扣" + stringDeductionAmount + ")");
            textViewTitle.setText(Html.fromHtml(stringBuilder.toString()));
            textViewTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.validate_time, stringEndTime));

            return convertView;
        }
    }

    /**
     * Does nothing when the payment list is null or empty. Each row is one payment object from the
     * payload.
     */
    @TargetApi(11)
    private void showCategorySelectDialog() {

        if (jsonPaymentList != null && jsonPaymentList.length() > 0) {
            YYLog.i("jsonArrayInsurer.length()===" + jsonPaymentList.length() + "----" + jsonPaymentList);

            List<com.yy.libs.org.json.JSONObject> list = new ArrayList<>();
            for (int i = 0; i < jsonPaymentList.length(); i++) {
                list.add(jsonPaymentList.getJSONObject(i));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            categoryAdapter = new CategoryAdapter<com.yy.libs.org.json.JSONObject>(this,
                    com.elleto.b2bautozimall.R.layout.dialog_category1, com.elleto.b2bautozimall.R.id.tv_item,  //既可以传id,也可以传0
                    list);

            builder.setAdapter(categoryAdapter, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog myDialog = builder.create();
            // This replaces the item listener on the list that create() built, so the empty
            // builder click listener above never decides anything.
            myDialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
                com.yy.libs.org.json.JSONObject json = jsonPaymentList.getJSONObject(position);
                mLocalPayName = json.stringForKey(kResponse_payment_paymentTypeName);
                mLocalSettleType = json.stringForKey(kResponse_payment_paymentType);
                // Type "8" while creditStatus is "0", or type "9" while lzPayFlag is false, only
                // toasts its reminder and keeps the previous settleType. The dialog closes in
                // every case.
                if ("8".equals(mLocalSettleType) && "0".equals(creditStatus)) {//未申请零志,支持令志则提示申请
                    ToastUtils.showToast(lzFinanceRemind);
                } else if ("9".equals(mLocalSettleType) && !lzPayFlag) {//不支持零志支付
                    ToastUtils.showToast(lzPayRemind);
                } else {
                    viewPayType.setInfoText(mLocalPayName);
                    settleType = mLocalSettleType;
                }
                myDialog.dismiss();
            });

            Window window = myDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.elleto.b2bautozimall.R.style.mystyle);
            myDialog.show();
        }
    }

    /**
     * Results are handled only when resultCode is RESULT_OK, and each handled case expects a
     * non-null data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case kRequest_select_gift:
                    setSelectGift(data);
                    break;
                case kRequest_ticket://优惠券改变
                    String strTicketList = data.getStringExtra(kResponse_ticket);
                    // An empty ticket result means no coupon. The total is recomputed as in the
                    // "don't use" button and the coupon cell is cleared.
                    if (TextUtils.isEmpty(strTicketList)) {
                        ticketId = "";
                        String stringTotalMoney = jsonShoppingCart.stringForKey(kResponse_totalMoney);
                        cellTicketAmt.setInfoText("-¥0.00");
                        double doubleTotalBrRateFee = jsonShoppingCart.optDouble(kResponse_totalBrRateFee, 0.00);
                        double doubleShoppingCart = Double.parseDouble(stringTotalMoney.replace(",", "")); // 总额
                        double doubleDispatch = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_deliveryFee).replace(",", "")); // 运费
                        double doubleCouponsPrice = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_discountMoney).replace(",", ""));
                        double doubleTotalMoney = doubleShoppingCart + doubleDispatch - doubleCouponsPrice + doubleTotalBrRateFee;
                        if (doubleTotalMoney < 0) {
                            doubleTotalMoney = 0;
                        }
                        strPayMoney = String.format(Locale.CHINA, "%.2f", doubleTotalMoney);
                        viewDiscount.setInfoText("");
                        textPayMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.real_money, strPayMoney));
                    } else {
                        // Applies the chosen ticket. Its deductionAmount is subtracted along with
                        // the other terms, with a floor of 0. Example: 200 − 30 + 0 − 20 + 0 gives
                        // 150.00.
                        jsonTicketList = new com.yy.libs.org.json.JSONObject(data.getStringExtra(kResponse_ticket));
                        ticketId = jsonTicketList.stringForKey(kResponse_ticketList_ticketId);
                        String stringAmount = jsonTicketList.stringForKey(kResponse_ticketList_amount);
                        String stringCurrentAmount = jsonTicketList.stringForKey(kResponse_ticketList_currentAmount);
                        String stringDeductionAmount = jsonTicketList.stringForKey(kResponse_ticketList_deductionAmount);
                        String stringTotalMoney = jsonShoppingCart.stringForKey(kResponse_totalMoney);
                        double doubleTotalBrRateFee = jsonShoppingCart.optDouble(kResponse_totalBrRateFee, 0.00);
                        double doubleShoppingCart = Double.parseDouble(stringTotalMoney.replace(",", "")); // 总额
                        double doubleDiscount = Double.parseDouble(stringDeductionAmount.replace(",", ""));
                        double doubleDispatch = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_deliveryFee).replace(",", "")); // 运费
                        double doubleCouponsPrice = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_discountMoney).replace(",", ""));
                        double doubleTotalMoney = doubleShoppingCart - doubleDiscount + doubleDispatch - doubleCouponsPrice + doubleTotalBrRateFee;
                        if (doubleTotalMoney < 0) {
                            doubleTotalMoney = 0;
                        }

                        viewDiscount.setInfoText(stringAmount + "(余额" + stringCurrentAmount + ",可抵扣" + String.format(Locale.CHINA, "%.2f", doubleDiscount) + ")");
                        cellTicketAmt.setInfoText("-¥" + String.format(Locale.CHINA, "%.2f", doubleDiscount));
                        strPayMoney = String.format(Locale.CHINA, "%.2f", doubleTotalMoney);
                        textPayMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.real_money, strPayMoney));
                    }
                    break;
                case kRequest_address:
                    String strlist = data.getStringExtra("SelectList");
                    // An empty address result clears addressId and hides the address block, so the
                    // next submit asks for an address.
                    if (TextUtils.isEmpty(strlist)) {
                        addressId = "";
                        layoutAddress.setVisibility(View.INVISIBLE);
                        textEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Picker results use id, name, phone and address, which are different keys
                        // from the payload's address object.
                        jsonAddress = new com.yy.libs.org.json.JSONObject(strlist);
                        addressId = jsonAddress.stringForKey(kResponse_id);
                        textEmpty.setVisibility(View.GONE);
                        layoutAddress.setVisibility(View.VISIBLE);
                        textName.setVisibility(View.VISIBLE);
                        textAddress.setVisibility(View.VISIBLE);
                        String customerName = jsonAddress.stringForKey(kResponse_name);
                        String customerPhone = jsonAddress.stringForKey(kResponse_phone);
                        textAddress.setText(jsonAddress.stringForKey(kResponse_address));
                        textName.setText("收货人:" + customerName);
                        mConnectorPhone.setText(customerPhone);
                    }

                    break;
            }
        }
    }

    /**
     * 选中所选产品
     *
     * @param data
     */
    public void setSelectGift(Intent data) {
        String stringData = data.getStringExtra("data");
        String strProId = data.getStringExtra(kResponse_promotionId);
        if (!TextUtils.isEmpty(strProId)) {
            promotionId = strProId;
        }
        com.yy.libs.org.json.JSONObject jsonData = new JSONObject(stringData);
        setViewData(jsonData);
    }

    /**
     * 选配产品选择
     *
     * @param jsonPromotion
     */
    private void startChooseProGift(com.yy.libs.org.json.JSONObject jsonPromotion) {

        com.yy.libs.org.json.JSONArray arraySelectGift = jsonPromotion.arrayForKey(kResponse_giftList);
        if (arraySelectGift != null && arraySelectGift.length() != 0) {
            Intent intenPromotion = new Intent();
            intenPromotion.putExtra("giftArray", jsonPromotion.toString());
            intenPromotion.putExtra("goodsNum", goodsNum);
            intenPromotion.putExtra("goodsId", goodsId);
            intenPromotion.putExtra("activityId", 3);//订单确认页面
            intenPromotion.putExtra("titleId", 7);


            drawerLayout.openDrawer(Gravity.RIGHT);
            MallGoodsSelectGiftFragment mallGoodsSelectProFragment = MallGoodsSelectGiftFragment.newInstance(intenPromotion);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(com.elleto.b2bautozimall.R.id.menu_content_cart_right, mallGoodsSelectProFragment);
            tx.commitAllowingStateLoss();
        } else {
            showToast("未达到选择赠品条件");
        }

    }

    /**
     * Quantities above 999999 are clamped, with a dialog. Example: 1000000 becomes 999999. Only
     * the goods picker triggers a one-step reconfirm with the new count and the current promotion
     * and gift.
     */
    @Override
    public void onValueChanged(View v, int oldValue, int newValue) {
        if (newValue > 999999) {
            newValue = 999999;
            baseShowDialog("商品数量上限为999999。");

        }
        if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker_goods) {
            com.yy.libs.org.json.JSONObject tag = (com.yy.libs.org.json.JSONObject) v.getTag();

            String giftId = "", giftNum = "";
            if (!hasPromotionGoods.isNull(kResponse_giftId) && !hasPromotionGoods.isNull(kResponse_giftNum)) {
                giftId = hasPromotionGoods.stringForKey(kResponse_giftId);
                giftNum = hasPromotionGoods.stringForKey(kResponse_giftNum);
            }
            loadOneSetpConfirm(goodsId, newValue, promotionId, giftId, giftNum);
            // goodsNum is updated after the request is sent, but the request itself already
            // carries newValue.
            goodsNum = newValue;
        }

    }

    /**
     * Acts only for the ticket list adapter currently in use. The tag is the ticket JSON that
     * TicketListAdapter.getView stored, including its filled-in typeName.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 当为优惠卷选择时
        if (parent.getAdapter() == ticketListAdapter) {

            jsonTicketList = (com.yy.libs.org.json.JSONObject) view.getTag();

            ticketId = jsonTicketList.stringForKey(kResponse_ticketList_ticketId);
            String stringAmount = jsonTicketList.stringForKey(kResponse_ticketList_amount);
            String typeName = jsonTicketList.stringForKey(kResponse_typeName);

            String stringCurrentAmount = jsonTicketList.stringForKey(kResponse_ticketList_currentAmount);
            String stringDeductionAmount = jsonTicketList.stringForKey(kResponse_ticketList_deductionAmount);
            String stringTotalMoney = jsonShoppingCart.stringForKey(kResponse_totalMoney);
            double doubleTotalBrRateFee = jsonShoppingCart.optDouble(kResponse_totalBrRateFee, 0.00);
            double doubleShoppingCart = Double.parseDouble(stringTotalMoney.replace(",", "")); // 总额
            double doubleDiscount = Double.parseDouble(stringDeductionAmount.replace(",", ""));
            double doubleDispatch = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_deliveryFee).replace(",", "")); // 运费
            double doubleCouponsPrice = Double.parseDouble(jsonShoppingCart.stringForKey(kResponse_discountMoney).replace(",", ""));
            // Same formula as in onActivityResult: total − deduction + delivery − discount +
            // service fee, with a floor of 0.
            double doubleTotalMoney = doubleShoppingCart - doubleDiscount + doubleDispatch - doubleCouponsPrice + doubleTotalBrRateFee;
            if (doubleTotalMoney < 0) {
                doubleTotalMoney = 0;
            }
            viewDiscount.setInfoText("【" + typeName + "】余额" + stringCurrentAmount + "元（实际可抵扣" + String.format(Locale.CHINA, "%.2f", doubleDiscount) + ")");
            cellTicketAmt.setInfoText("-¥" + String.format(Locale.CHINA, "%.2f", doubleDiscount));
            strPayMoney = String.format(Locale.CHINA, "%.2f", doubleTotalMoney);
            textPayMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.real_money, strPayMoney));
            pwMallOrderTicket.dismiss();

        }
    }

    /**
     * Greys out types "8" (when creditStatus is "0") and "9" (when lzPayFlag is false), matching
     * the checks that reject those picks in showCategorySelectDialog.
     */
    private class CategoryAdapter<T> extends ArrayAdapter<T> {
        public CategoryAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
            super(context, resource, 0, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            com.yy.libs.org.json.JSONObject data = (com.yy.libs.org.json.JSONObject) this.getItem(position);
            TextView tvItem = (TextView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.tv_item);
            String payName = data.stringForKey(kResponse_payment_paymentTypeName);
            String payType = data.stringForKey(kResponse_payment_paymentType);
            if (("8".equals(payType) && "0".equals(creditStatus)) ||
                    ("9".equals(payType) && !lzPayFlag)) {//不可选的支付方式置灰
                tvItem.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.gray_back_light_hover));
                tvItem.setText(payName);
            } else {
                tvItem.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.white));
                tvItem.setText(payName);
            }
            return view;
        }

    }

    /**
     * Needs the popup views built by generateCustomView. An empty ticket list shows the
     * placeholder with an icon; otherwise the list is refreshed.
     */
    private void loadList() {
        if (arrayTicketList == null || arrayTicketList.length() == 0) {
            viewEmpty.setEnabled(true);
            Drawable topDrawable = getResources().getDrawable(
                    com.elleto.b2bautozimall.R.drawable.ic_discount_none);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            viewEmpty.setCompoundDrawables(null, topDrawable, null, null);
            viewEmpty.setText("您还没有优惠券！");
            showEmpty(true);
        } else {
            showEmpty(false);
            ticketListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空控件
     *
     * @param empty
     */
    private void showEmpty(boolean empty) {
        // INVISIBLE keeps each view's layout space while toggling between list and placeholder.
        if (empty) {
            listviewPop.setVisibility(View.INVISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            listviewPop.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same as addLine except the description uses a lighter grey. TicketListAdapter uses it for
     * the coupon title.
     */
    private void addLineYellow(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font color=\"#ec5330\">").
                append(promotionTypeName).append("</font>").
                append("<font color=\"#585858\">").append(promotionTypeDesc).append("</font>")
                .append("<br/>");
    }


    /**
     * Only the ticket list is saved, as a JSON string.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (arrayTicketList != null) {
            outState.putString("arrayTicketList", arrayTicketList.toString());
        }
    }



    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String str = savedInstanceState.getString("arrayTicketList");
            if (arrayTicketList == null) {
                arrayTicketList = new com.yy.libs.org.json.JSONArray(str);
            }

        }
    }


    /**
     * Bottom popup for choosing a coupon. Its item listener cast relies on getContext() returning
     * this activity, which implements OnItemClickListener.
     */
    public class MallOrderTicketPopupWindow extends BottomPushPopupWindow<Void> {

        public MallOrderTicketPopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void aVoid) {
            View viewContent = View.inflate(context, com.elleto.b2bautozimall.R.layout.common_popupwindow_page, null);
            tvPopNavTitle = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_title);
            viewEmpty = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.view_empty);
            btnPopNavLeft = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button);
            btnPopNavRight = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_right_button);
            listviewPop = (ListView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.listview_pop);

            tvPopNavTitle.setText("选择优惠券");
            btnPopNavRight.setText("不使用\u3000");
            btnPopNavLeft.setOnClickListener(MallOrderConfirmActivity.this.getContext());
            btnPopNavRight.setOnClickListener(MallOrderConfirmActivity.this.getContext());
            // A new adapter is made per build. onItemClick matches by identity against this field,
            // so only the latest popup's list is handled.
            ticketListAdapter = new TicketListAdapter();
            listviewPop.setAdapter(ticketListAdapter);
            listviewPop.setOnItemClickListener((AdapterView.OnItemClickListener) MallOrderConfirmActivity.this.getContext());
            loadList();
            return viewContent;
        }
    }

    /**
     * Only closes the right drawer; isNeedInvoice is left as it was.
     */
    public void setIsNeed(boolean flag) {//选择发票返回调用
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void inject() {
        ButterKnife.bind(this);
    }

    private YYSectionAdapter adapter;
    private final boolean isEditState = false;

    /**
     * Sections are the entries of noPromotionList and cells are each entry's groupingList. Every
     * section has both a header and a footer.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        private boolean hasNoPromotionSection() {
            return noPromotionList.length() > 0;
        }

        ;

        private JSONObject getSectionItem(int section) {
            return noPromotionList.optJSONObject(section);
        }

        ;

        private JSONArray getCellArray(int section) {
            return noPromotionList.optJSONObject(section).arrayForKey("groupingList");
        }

        ;

        @Override
        public Object getSectionHeaderItem(int section) {
            return getSectionItem(section);
        }

        ;

        @Override
        public boolean hasSectionHeaderView(int section) {
            return true;
        }

        ;

        @Override
        public boolean hasSectionFooterView(int section) {
            return true;
        }

        ;

        @Override
        public int getCellCount(int section) {
            return getCellArray(section).length();
        }

        ;

        @Override
        public Object getCellItem(int section, int row) {
            return getCellArray(section).getJSONObject(row);

        }

        ;

        @Override
        public int getSectionCount() {
            return noPromotionList.length();
        }

        /**
         * 是否标记为促销商品
         *
         * @param section
         * @return
         */
        private boolean hasGoodsSet(int section) {
            boolean goodsSet = false;
            if (!hasNoPromotionSection() || section != 0) {
                String stringGoodsMatchType = getSectionItem(section).stringForKey(kResponse_goodsMatchType);
                goodsSet = kMatchType_goodsSet.equals(stringGoodsMatchType);
            }

            return goodsSet;
        }

        ;
        // Same section-0 rule, comparing goodsMatchType with kMatchType_brand through the header
        // item, which is the same object getSectionItem returns.
        private boolean isGoodsOneGift(int section) {
            boolean oneGift = false;
            if (!hasNoPromotionSection() || section != 0) {
                String stringGoodsMatchType = ((JSONObject) getSectionHeaderItem(section)).stringForKey(kResponse_goodsMatchType);
                oneGift = kMatchType_brand.equals(stringGoodsMatchType);
            }

            return oneGift;
        }

        ;

        // The header shows the section's gysName text, and the select icon is hidden because this
        // screen is read-only.
        @Override
        public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_cart_promption_item, null);
            }

            final TextView textWareHouseName = (TextView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.tv_wareHouse_name);
            ImageView imageCarSelect = (ImageView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.iv_car_select);
            textWareHouseName.setText(getSectionItem(section).stringForKey("gysName"));
            imageCarSelect.setVisibility(View.GONE);
            return view;
        }

        ;

        // Typing in the note stores the text in mNoteMap under the section's gysName, which the
        // submit methods turn into the orderNote array. Sections with the same gysName share one
        // entry.
        @Override
        public View getSectionFooterView(int section, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_cart_promption_bottom_item, null);
            }
            final JSONObject jsonPromotion = getSectionItem(section);
            TextView textGoodsCount = (TextView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.tv_goods_count);
            TextView textPayMoney = (TextView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.tv_pay_money);
            View noteLayout = ViewHolder.get(view, com.elleto.b2bautozimall.R.id.layout_note);
            TextView noteView = (TextView) ViewHolder.get(view, com.elleto.b2bautozimall.R.id.tv_note);
            noteView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mNoteMap.put(jsonPromotion.stringForKey("gysName"), s.toString());
                }
            });

            noteLayout.setVisibility(View.VISIBLE);

            // The footer totals are computed from the section's groupingList, not from the payload
            // totals.
            setGoodsCountAndPrice(jsonPromotion, textGoodsCount, textPayMoney);

            return view;
        }

        // Renders one goods row. It copies the arrival text into the item JSON, records the id for
        // the submit check, and adds labels from goodsInfoList.
        @Override
        public View getCellView(final int section, final int row, View convertView, ViewGroup viewGroup) {
            final JSONObject json = (JSONObject) getCellItem(section, row);
            JSONObject jsonPromotion = getSectionItem(section);
            YYLog.i("getCellView: " + section + "-" + row + " json: " + json);
            if (convertView == null) {
                convertView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_order_confirm_goods_item, null);
                convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_goods_select).setVisibility(View.GONE);
            }

            final String goodsID = json.stringForKey("goodsId");
            final boolean hasGoodsSet = hasGoodsSet(section);

            // The arrival text copied into the item JSON stays there after arrivalMap is cleared,
            // until a new payload replaces the item.
            if (arrivalMap.containsKey(goodsID)) {
                json.put(kResponse_arrivalCycle, arrivalMap.get(goodsID));
            }
            // 显示信息
            String stringGoodsDesc = json.stringForKey(kResponse_goodsInfo);
            String stringMemberPrice = json.stringForKey(kResponse_memberPrice);
            String stringbrRateFee = json.stringForKey(kResponse_brRateFee);

            // One-step mode shows the activity's goodsNum; otherwise the item's own goodsNum is
            // used.
            int itemGoodsNum = isOneStep == true ? goodsNum : json.getInt(kResponse_goodsNum);
            String stringDiscountMoney = json.stringForKey(kResponse_discountMoney);
            String stringArrivalCycle = json.stringForKey(kResponse_arrivalCycle);
            final String strImagePath = json.stringForKey(kResponse_imagePath);
            boolean isSelect = "1".equals(json.stringForKey(kResponse_selected));
            submitIds.add(goodsID);
            TextView textGoodsDesc = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_goods_desc);
            TextView textMembertPrice = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_member_price);
            TextView textGoodsUnit = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_goodsUnit);
            TextView textGoodsNum = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_goods_num);
            TextView textDiscount = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_discount);
            TextView texttransactional = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.tv_transactional);
            TextView textlzzf = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_lzzf);
            TextView textGoodsType = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.tv_goods_type);
            TextView textServicePrice = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_service_price);
            View viewSelect = convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_goods_select);

            ImageView imageViewLogo = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_goods_photo);
            final JSONObject jsonSelect = json.optJSONObject(kResponse_chooseGift);


            // 显示商品数量
            textGoodsNum.setVisibility(View.VISIBLE);

            textDiscount.setVisibility(View.VISIBLE);

            viewSelect.setVisibility(View.GONE);


            int maxQuantity = json.getInt(kResponse_oneGift, 0);


            int picker_min = json.getInt(kResponse_chooseProFlag, 0);


            viewSelect.setTag(json);
            viewSelect.setSelected(isSelect);

            textServicePrice.setText(TextUtils.isEmpty(stringbrRateFee) ? "" : getResources().getString(com.elleto.b2bautozimall.R.string.service_price, stringbrRateFee));
            textGoodsDesc.setText(stringGoodsDesc);
            textMembertPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, stringMemberPrice));
            textGoodsNum.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_X, itemGoodsNum + ""));
            textGoodsUnit.setText("/" + json.stringForKey("goodsUnit"));
            textGoodsUnit.setVisibility(TextUtils.isEmpty(json.stringForKey("goodsUnit")) ? View.GONE : View.VISIBLE);


            YYImageDownloader.downloadImage(strImagePath, imageViewLogo);

            // Colors from "(" up to but not including the last character. Example: "2 days(stock)"
            // colors "(stock" and leaves the final ")" uncolored.
            if (stringArrivalCycle.contains("(")) { // 括号内的到货说明改为橙色
                int start = stringArrivalCycle.indexOf("(");
                SpannableString spannableString = new SpannableString(stringArrivalCycle);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), start, stringArrivalCycle.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textDiscount.setText(spannableString);
            } else textDiscount.setText(stringArrivalCycle);

            // These labels are reset to GONE before matching, so a reused row does not keep the
            // previous item's labels.
            texttransactional.setVisibility(View.GONE);
            textGoodsType.setVisibility(View.GONE);
            textlzzf.setVisibility(View.GONE);

            // Each goodsInfoList element maps goods ids to info objects. For a matching id,
            // non-empty transactional, goodsType and LZZFFlag values show their labels.
            for (int i = 0; i < goodsInfoList.length(); i++) {
                com.yy.libs.org.json.JSONObject goodsInfoObj = (com.yy.libs.org.json.JSONObject) goodsInfoList.get(i);
                Iterator<String> stringIterator = goodsInfoObj.keys();
                while (stringIterator.hasNext()) {
                    String key = stringIterator.next();
                    if (key.equals(json.stringForKey(kResponse_goodsId))) {
                        com.yy.libs.org.json.JSONObject jsonObject = goodsInfoObj.getJSONObject(key);
                        if (!TextUtils.isEmpty(jsonObject.stringForKey("transactional"))) {
                            texttransactional.setVisibility(View.VISIBLE);
                            texttransactional.setText(jsonObject.stringForKey("transactional"));
                        }
                        if (!TextUtils.isEmpty(jsonObject.stringForKey("goodsType"))) {
                            textGoodsType.setVisibility(View.VISIBLE);
                            textGoodsType.setText(jsonObject.stringForKey("goodsType"));
                        }
                        if (!TextUtils.isEmpty(jsonObject.stringForKey(kResponse_lzzfflag))) {
                            textlzzf.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }

            return convertView;
        }

    };

    /**
     * Tapping a row opens goods details, except in mode "3".
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {


        @Override
        public void onItemClickCell(final int section, final int row) {

            if (!activityType.equals("3")) {
                JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                YYLog.i("---json--- == " + json);
                Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
                intent.putExtra("goodsId", json.stringForKey(kResponse_goodsId));
                startActivity(intent);
            }
        }
    };

    /**
     * Scratch values for the payment dialog; settleType takes mLocalSettleType only when the pick
     * is allowed.
     */
    private String mLocalPayName;
    private String mLocalSettleType;

    //计算商品总数量和总价
    private void setGoodsCountAndPrice(JSONObject jsonPromotion,
                                       TextView viewCount, TextView viewPrice) {
        // Sums goodsNum × memberPrice over groupingList. Prices containing commas are parsed from
        // the string; others are read with optDouble. Example: (2, "1,200.00") and (3, 15.5) give
        // 5 items and 2446.5.
        com.yy.libs.org.json.JSONArray jsonArray = jsonPromotion.arrayForKey("groupingList");

        int totalCount = 0;
        double totalPrice = 0.0;

        for (int i = 0; i < jsonArray.length(); i++) {
            com.yy.libs.org.json.JSONObject object = jsonArray.optJSONObject(i);
            int num = object.optInt(kResponse_goodsNum);
            String strPrice = object.stringForKey(kResponse_memberPrice);
            double singlePrice;
            if (strPrice.contains(",")) {
                singlePrice = Double.valueOf(strPrice.replace(",", ""));
            } else {
                singlePrice = object.optDouble(kResponse_memberPrice);
            }

            totalPrice += (num * singlePrice);
            totalCount += num;
        }
        viewCount.setText("共" + totalCount + "件商品");

        viewPrice.setText(RMB.formatPrice(totalPrice));
    }


    /**
     * Maps gysName to note text. Footer watchers fill it, the three submit methods read it, and
     * nothing here clears it, so notes survive reloads.
     */
    private HashMap<String, String> mNoteMap = new HashMap<>();


    /**
     * Built each time showCategorySelectDialog runs, over the current payment list.
     */
    private ListAdapter categoryAdapter;
}
