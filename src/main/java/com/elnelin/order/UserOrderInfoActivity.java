/*
 * Shows the details of one order in a single Android screen. onCreate reads the launching Intent
 * to get an order id, plus optional order JSON and button flags. It then inflates the layout and
 * requests the order detail from the server. The response bean is turned into a JSONObject held in
 * jsonData, and setViewData copies its fields into the bound views. Clicks on the goods area or
 * the trace view open other activities. showRefuseDialog builds a separate cancel-reason dialog
 * whose buttons report to this activity's click handler.
 */
package com.elnelin.order;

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

import base.lib.util.SpannableStringUtils;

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

/**
 * 订单详情
 */
public class UserOrderInfoActivity extends YYNavActivity{
	/**
	 * Intent extra keys read by initOrderData; orderData carries a JSON string and takes
	 * precedence over orderId when it is non-empty.
	 */
	public final static class Extra {
		public final static String kIn_orderData = "orderData";
		public final static String kIn_orderId = "orderId";
		public final static String kIn_create_time = "createTime";
	}
	/** 子订单号  */
	public final static String kResponse_orderId= "orderId";
	/** 活动类型 */
	public final static String kResponse_promotions= "promotions";
	/** 商品图片  */
	public final static String kResponse_goodsImage= "goodsImage";
	/**
	 * Image path key tried first by setViewData; goodsImage is only the fallback when this value
	 * comes back empty.
	 */
	public final static String kResponse_goodsImagePath = "goodsImagePath";
	/** 订单描述  */
	public final static String kResponse_optDesc= "optDesc";
	/** 产品id  */
	public final static String kResponse_goodsId="goodsId";
	/** 产品名称  */
	public final static String kResponse_goodsName="goodsName";
	/** 销售形式  */
	public final static String kResponse_goodsStyle="goodsStyle";
	/** 销售单位  */
	public final static String kResponse_goodsUnit="goodsUnit";
	/** 订单数量  */
	public final static String kResponse_orderingQuantity="orderingQuantity";
	/** 单价  */
	public final static String kResponse_unitPrice="unitPrice";
	/** 下单时间  */
	public final static String kResponse_orderingTime="orderingTime";
	/** 订单状态  */
	public final static String kResponse_orderStatusName="orderStatusName";
	/** 送货信息  */
	public final static String kResponse_receiveAddress="receiveAddress";
	/** 产品型号  */
	public final static String kResponse_serialNumber="serialNumber";
	/** 商品详情  */
	public final static String kResponse_goodsInfo="goodsInfo";
	/** 优惠金额  */
	public final static String kResponse_discountAmount="discountAmount";
	/** 收货人  */
	public final static String kResponse_customerName="customerName";
	/** 收货电话  */
	public final static String kResponse_customerPhone="customerPhone";
	/** 物流方式 */
	public final static String kResponse_shippingType="shippingType";
	/** 结算方式 */
	public final static String kResponse_settleType="settleType";
	/** 赠品 */
	public final static String kResponse_giftList="giftList";
	/** -赠品 */
	public final static String kResponse_giftName="giftName";
	/** -赠品数量 */
	public final static String kResponse_giftNum="giftNum";
	/** 品牌名称 */
	public final static String kResponse_brandName="brandName";
	/** 配送费 */
	public final static String kResponse_deliveryFee="deliveryFee";
	/** 卡券优惠额度 */
	public final static String kResponse_ticketAmt="ticketAmt";
	/** 实付款 */
	public final static String kResponse_payMoney="payMoney";
	/** 含运费合计 */
	public final static String kResponse_totalMoney="totalMoney";



	/**
	 * Key for an int extra that initOrderData reads; the next keys name parts of a sectioned cell
	 * layout and are not read in this class's methods.
	 */
	public static final String Tag_type = "type";
	public static final String kSources_section = "section";
	public static final String kSources_sources = "sources";
	public static final String kSources_cell = "cell";
	public static final String kSources_cell_title = "title";
	public static final String kSources_cell_tag = "tag";
	/**
	 * Id sent to the detail request and to the trace screen; it comes from the orderData JSON when
	 * present, otherwise from the orderId extra.
	 */
	private String orderId;
	/**
	 * Starts as the createTime extra, but setViewData overwrites it with the response's
	 * orderingTime before displaying it.
	 */
	private String createTime;
	/**
	 * Taken from the payFlag extra (default false) and applied only when setViewData runs, as the
	 * visibility of btnCommit.
	 */
	private boolean payFlag;
	/**
	 * Taken from the cancelFlag extra (default false) and applied by setViewData as the visibility
	 * of btnCancel.
	 */
	private boolean cancelFalg;
	/**
	 * Initialised from the Intent, then replaced by the response's shippingType and shown in
	 * cellShippingType.
	 */
	private String shippingType;
	@BindView(R.id.textview_cart_pay) CellView viewCoupons;
	@BindView(R.id.textview_cart_pay_money) CellView viewCouponsPrice;
	@BindView(R.id.tv_askorder) CellView viewDispatch;
	@BindView(R.id.tv_exchange_credit) CellView viewTotalMoney;
	@BindView(R.id.edittext_number)CellView cellSettleType;
	@BindView(R.id.fragment_container)TextView textGiftInfo;
	@BindView(R.id.textview_title1)TextView textPromotionFlag;

	@BindView(base.lib.R.id.fl_cancel)CellView cellShippingType;
	@BindView(R.id.textview_jumpto_favorite)TextView textConnectorPhone;
	@BindView(R.id.rb_orign)TextView textDesc;
	@BindView(R.id.tv_carModelName)TextView btnCancel;
	@BindView(R.id.tv_connector)TextView textDiscountMoney;
	@BindView(R.id.tv_carModel_two)TextView textDiscount;
	@BindView(com.example.news.R.id.item_ad_pics_bottom)TextView textUnitPrice;
	@BindView(base.lib.R.id.item_address_img)TextView textOrderHeaderStatus;
	@BindView(R.id.tv_send)TextView textOrderHeaderId;
	@BindView(R.id.tv_carModel_one)TextView textQuantity;
	@BindView(R.id.cell_goodStyle)TextView textTotalMoney;
	@BindView(base.lib.R.id.tv_count)TextView textTrace;
	@BindView(R.id.tv_goodOE)TextView textviewOrderTime;
	@BindView(R.id.tv_all_info)TextView textConnector;
	@BindView(R.id.rg_data)TextView btnCommit;
	@BindView(R.id.rb_car_type)View layoutGoods;
	@BindView(R.id.rb_brand)ImageView imageLogo;
	@BindView(base.lib.R.id.picker_text)TextView textAddress;
	@BindView(base.lib.R.id.options3)LinearLayout llBottomButton;
	@BindView(base.lib.R.id.options1)TextView textTraceLast;
	@BindView(base.lib.R.id.options2)TextView textStoreName;
	/**
	 * Null until either the orderData extra is parsed or the detail response arrives; the later
	 * response replaces any Intent copy, and onClick checks for null before reading it.
	 */
	private JSONObject jsonData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: orderId must be set before loadOrder sends it, and the content view must
		// exist before the response callback writes into the bound views.
		super.onCreate(savedInstanceState);
		initOrderData();
		initView();
		loadOrder(orderId);
	}
	/**
	 * Fills the activity's fields from the launching Intent; it has no return value and does not
	 * touch views.
	 */
	private void initOrderData(){
		String orderDataStr = getIntent().getStringExtra(Extra.kIn_orderData);
		createTime = getIntent().getStringExtra(Extra.kIn_create_time);
		cancelFalg = getIntent().getBooleanExtra("cancelFlag",false);
		payFlag = getIntent().getBooleanExtra("payFlag",false);
		shippingType = getIntent().getStringExtra("shippingType");
		getIntent().getIntExtra(Tag_type,0);
		YYLog.i("orderDataStr: " + orderDataStr);
		// A non-empty orderData extra is parsed at once, so a malformed JSON string fails here in
		// onCreate rather than later.
		if(!TextUtils.isEmpty(orderDataStr)){
			jsonData = new JSONObject(orderDataStr);
			orderId = jsonData.stringForKey(kResponse_orderId);
		} else {
			orderId = getIntent().getStringExtra(Extra.kIn_orderId);
		}
	}

	/**
	 * Adds the order page layout, sets the title, and routes clicks on the trace text, goods area
	 * and both bottom buttons to onClick.
	 */
	private void initView() {
		navAddContentView(com.elleto.b2bautozimall.R.layout.user_order_info_page);
		navBar.setTitle("订单详情");
		setOnclickListener(textTrace,layoutGoods,btnCancel, btnCommit);
		// Both the label and the info views of the settle and shipping cells are recoloured to the
		// light gray, so these two rows read as secondary information.
		TextView textSettleLabel = (TextView) cellSettleType.getLabelView();
		TextView textShippingLabel = (TextView) cellShippingType.getLabelView();
		TextView textSettleInfo = (TextView) cellSettleType.getInfoView();
		TextView textShippingInfo = (TextView) cellShippingType.getInfoView();
		textSettleLabel.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_light));
		textShippingLabel.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_light));
		textSettleInfo.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_light));
		textShippingInfo.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_light));
	}
	/**
	 * Reads every displayed field from jsonData and writes it into the views, so it needs jsonData
	 * to be non-null; only the loadOrder callback calls it, right after setting jsonData.
	 */
	private void setViewData(){
		String orderId = jsonData.stringForKey(kResponse_orderId);
		String orderStatus = jsonData.stringForKey(kResponse_orderStatusName);

		//订单总价
		String payMoney = jsonData.stringForKey(kResponse_payMoney);
		// For example, an empty goodsImagePath with goodsImage "a.jpg" leads to "a.jpg" being
		// passed to the image downloader.
		String goodsImage = jsonData.stringForKey(kResponse_goodsImagePath);
		if(TextUtils.isEmpty(goodsImage)|| goodsImage.length()<1){
			goodsImage = jsonData.stringForKey(kResponse_goodsImage);
		}
		String orderDesc = jsonData.stringForKey(kResponse_goodsInfo);
		String discountAmount = jsonData.stringForKey(kResponse_discountAmount);
		String unitPrice = jsonData.stringForKey(kResponse_unitPrice);
		String orderingQuantity = jsonData.stringForKey(kResponse_orderingQuantity);
		jsonData.stringForKey("receiveFlag");
		String customerName = jsonData.stringForKey(kResponse_customerName);
		String customerPhone = jsonData.stringForKey(kResponse_customerPhone);
		String receiveAddress = jsonData.stringForKey(kResponse_receiveAddress);
		String settleType = jsonData.stringForKey(kResponse_settleType);
		shippingType = jsonData.stringForKey(kResponse_shippingType);

		//赠品信息
		JSONArray arrayGift = jsonData.arrayForKey(kResponse_giftList);
		// The server's ordering time replaces the createTime extra, so the header shows the
		// response value.
		createTime = jsonData.stringForKey(kResponse_orderingTime);
		String goodsUnit = jsonData.stringForKey(kResponse_goodsUnit);
		String promotions = jsonData.stringForKey(kResponse_promotions);
		// Only the promotion code "2" shows the flag; its label and background both come from
		// MallController for that code, and any other value hides the view.
		if("2".equals(promotions)){
			textPromotionFlag.setVisibility(View.VISIBLE);
			textPromotionFlag.setText(MallController.getPromotionTypeName(promotions));
			textPromotionFlag.setBackgroundResource(MallController.getPromotionTypeBack(promotions));
		}else {
			textPromotionFlag.setVisibility(View.GONE);
		}
		textStoreName.setText(jsonData.stringForKey("supplierName"));
		textviewOrderTime.setText("下单时间    "+createTime);
		textOrderHeaderId.setText("子订单号    "+orderId);
		textOrderHeaderStatus.setText(orderStatus);
		// Money values go through the rmb format string as received; no numeric parsing or
		// rounding happens here.
		textDiscountMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb,discountAmount));
		textTotalMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb,payMoney));
		viewTotalMoney.setInfoText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb,payMoney));

		textDesc.setText(orderDesc);
		textDiscount.setText(getResources().getString(com.elleto.b2bautozimall.R.string.discount_money,discountAmount));
		// Without a unit only the formatted price is shown; with one, the raw price is shown in
		// red followed by "/unit" in gray, e.g. unitPrice "12.50" and goodsUnit "pc" give
		// "12.50/pc".
		if(TextUtils.isEmpty(goodsUnit)){
			textUnitPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb,unitPrice));
		}else {
			textUnitPrice.setText(SpannableStringUtils.getBuilder(unitPrice)
									.setForegroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.bg_button_red_normal))
									.append("/"+goodsUnit)
									.setForegroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.gray_text_light))
									.create());
		}
		textQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x,orderingQuantity));
		// These cells build their signs and currency symbol by plain string concatenation, e.g.
		// ticketAmt "5" shows "-¥5" and deliveryFee "8" shows "+¥8".
		viewCouponsPrice.setInfoText("-¥"+jsonData.stringForKey(kResponse_discountAmount));
		viewCoupons.setInfoText("-¥"+jsonData.stringForKey(kResponse_ticketAmt));
		viewDispatch.setInfoText("+¥"+jsonData.stringForKey(kResponse_deliveryFee));

		//收货人信息
		textConnector.setText("收货人："+customerName);
		textConnectorPhone.setText(customerPhone);
		textAddress.setText("收货地址："+receiveAddress);
		cellSettleType.setInfoText(settleType);
		cellShippingType.setInfoText(shippingType);

		//物流信息
		textTraceLast.setText(jsonData.stringForKey("optDesc"));

		//底部按钮
		llBottomButton.setVisibility(View.GONE);
		// The flags come from the Intent, not the response, so button visibility reflects what the
		// caller passed in.
		btnCancel.setVisibility(cancelFalg?View.VISIBLE:View.GONE);
		btnCommit.setVisibility(payFlag?View.VISIBLE:View.GONE);

		YYImageDownloader.downloadImage(goodsImage, imageLogo);

		// A missing or empty gift list hides the gift text; otherwise each gift adds one coloured
		// HTML line.
		if(arrayGift==null || arrayGift.length()==0){
			textGiftInfo.setVisibility(View.GONE);
		}else{
			YYLog.i("arrayGift " + arrayGift);
			StringBuilder stringBuilder = new StringBuilder();
			// For gifts A x1 and B x2 the builder holds two header+content lines, each ending in a
			// line break tag.
			for(int i=0,length=arrayGift.length();i<length;i++){
				JSONObject jsonGiftItem= arrayGift.getJSONObject(i);
				String giftName = jsonGiftItem.stringForKey(kResponse_giftName);
				String giftNum = jsonGiftItem.stringForKey(kResponse_giftNum);
				addLine(stringBuilder,"[赠品]",giftName+" x"+giftNum);
			}
			// drop the trailing "<br/>"
			stringBuilder = stringBuilder.replace(stringBuilder.length()-5,stringBuilder.length(),"");
			YYLog.e("stringBuilder"+stringBuilder.toString());
			// The markup is rendered through Html.fromHtml so the font colours set by addLine take
			// effect.
			textGiftInfo.setText(Html.fromHtml(stringBuilder.toString()));
			textGiftInfo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Appends one HTML line: header in the orange-red font, content in the dark gray font, then a
	 * line break. Callers that want no trailing break must trim it.
	 */
	private void addLine(StringBuilder stringBuilder, String header, String content){
		stringBuilder.append("<font color=\"#ec5330\">");
		stringBuilder.append(header);
		stringBuilder.append("</font><font color=\"#494949\">");
		stringBuilder.append(content);
		stringBuilder.append("</font><br/>");
	}

	/**
	 * Requests the order detail with a progress indicator tied to this context; only onNext is
	 * handled here, and each response fully repaints the page.
	 */
	private void loadOrder(String orderId){
		HttpRequest.MAutoziOrderOrderDetails(HttpParams.paramMAutoziOrderOrderDetails(orderId))
				.subscribe(new ProgressSubscriber<OrderDetailBean>(getContext()) {
					@Override
					public void onNext(OrderDetailBean orderDetailBean) {
						// The bean is converted to a JSONObject so setViewData can use the same
						// key lookups as the Intent's JSON.
						jsonData = Utils.convertToJSONObject(orderDetailBean);
						UserOrderInfoActivity.this.setViewData();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// The goods area needs jsonData for the goods id, so it does nothing until order data
		// exists.
		if(v.getId()== com.elleto.b2bautozimall.R.id.layout_goods){
			if(jsonData == null){
				return;
			}
			String strGoodsId = jsonData.stringForKey(kResponse_goodsId);
			Intent intent = new Intent(this,MallGoodsInfoAcrivity.class);
			intent.putExtra("goodsId",strGoodsId);
			startActivity(intent);
		}else if(v.getId()== com.elleto.b2bautozimall.R.id.textview_order_trace){
			// The trace screen receives only the order id, under the key "orderData".
			Intent intent = new Intent(this,UserOrderTraceActivity.class);
			intent.putExtra("orderData",orderId);
			startActivity(intent);
		}

	}

	/**
	 * Kept as a field because the length watcher inside showRefuseDialog writes back into it.
	 */
	private EditText etRefuseReason;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showRefuseDialog(){
		View view = View.inflate(this.getContext(),com.elleto.b2bautozimall.R.layout.order_cancel_dialog_layout,null);
		TextView btnCommit = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_commit);
		TextView btnCancel = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_cancel);
		ImageView ivClose = (ImageView)view.findViewById(com.elleto.b2bautozimall.R.id.iv_close);
		RadioGroup rgRefuse = (RadioGroup)view.findViewById(com.elleto.b2bautozimall.R.id.rg_refuse);
		final RelativeLayout rlReason = (RelativeLayout) view.findViewById(com.elleto.b2bautozimall.R.id.rl_reason);
		rgRefuse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the "other" choice reveals the free-text reason area; any other selection
				// hides it again.
				if(checkedId == com.elleto.b2bautozimall.R.id.radio_mall_goods_other){
					rlReason.setVisibility(View.VISIBLE);
				}else {
					rlReason.setVisibility(View.GONE);
				}
			}
		});
		// The dialog's commit, close and cancel controls all report to this activity's onClick
		// rather than to their own handlers.
		btnCommit.setOnClickListener(UserOrderInfoActivity.this);
		ivClose.setOnClickListener(UserOrderInfoActivity.this);
		btnCancel.setOnClickListener(UserOrderInfoActivity.this);

		etRefuseReason = (EditText) view.findViewById(com.elleto.b2bautozimall.R.id.cancel_goods_reason);
		etRefuseReason.setGravity(Gravity.TOP);// 内容顶部对齐
		etRefuseReason.setHorizontallyScrolling(false);// 高度折行
		etRefuseReason.setSingleLine(false);
		// At least three visible lines, with wrapping enabled above, so longer reasons grow
		// downward instead of scrolling sideways.
		etRefuseReason.setMinLines(3);
		etRefuseReason.setMaxEms(200);
		TextView textviewNum = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.return_goods_reason_num);
		// The counter view is passed with a limit of 200 characters.
		etRefuseReason.addTextChangedListener(new TextNumWatcher(textviewNum,200){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				// Over-long input is cut to maxNum. setText fires this listener again, but the new
				// length equals maxNum, so the cut stops after one pass.
				if(s.length()>maxNum) {
					CharSequence subSequence = s.subSequence(0, maxNum);
					etRefuseReason.setText(subSequence);
				}
			}

		});
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// The builder gets no content; show() runs before the custom view is set, because the view
		// is placed straight into the shown dialog's window.
		final AlertDialog ad = builder.create();
		// Touches outside the dialog do not close it.
		ad.setCanceledOnTouchOutside(false);
		ad.show();
		Window window = ad.getWindow();
		if(window!=null)
		{
			window.setContentView(view);
			// let the custom content view bring up the soft keyboard
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
	}
}
