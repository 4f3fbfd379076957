/*
 * Shows the details of one return order, with a cancel action. The order arrives as a JSON string
 * in the launching intent, is drawn at once, and is then fetched again from the server and redrawn
 * from the reply. The jsonData field holds the current data: it is set from the intent and
 * replaced by each detail reply, and both the view filling and the click handlers read it. Clicks
 * open the goods page or the logistics trace, or send a cancel request that closes the screen when
 * it succeeds.
 */
package com.elnelin.order.old;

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
 * Description:退货单详情
 */
public class OldOrderReturnInfoActivity extends YYNavActivity
{

	/**
	 * Request tag that responseJsonSuccess matches to replace jsonData and redraw.
	 */
	private final static int kHttp_detail = 1;

	@BindView(R.id.day)
	TextView textOrderStatus;

	@BindView(R.id.min)
	TextView textReturnMoney;

	@BindView(com.autozi.autozierp.R.id.rb_brand)
	ImageView imageLogo;

	@BindView(R.id.pull_to_refresh_text)
	TextView textViewDelete;

	@BindView(R.id.triangle_view)
	CellView viewReturnMoney;

	@BindView(R.id.ll_content)
	CellView viewDispatchMoney;

	@BindView(R.id.pull_to_refresh_progress)
	FrameLayout frameLayoutBottom;

	@BindView(R.id.tv_count)
	TextView textTrace;

	@BindView(com.autozi.autozierp.R.id.tv_goodOE)
	TextView textViewOrderTime;

	@BindView(com.autozi.autozierp.R.id.tv_send)
	TextView textOrderId;

	@BindView(R.id.pull_to_refresh_image)
	TextView textViewOrderOrigin;

	@BindView(com.autozi.autozierp.R.id.rb_car_type)
	View layoutGoods;

	@BindView(com.autozi.autozierp.R.id.rb_orign)
	TextView textDesc;

	@BindView(com.example.news.R.id.item_ad_pics_bottom)
	TextView textUnitPrice;

	@BindView(com.autozi.autozierp.R.id.button_dialog_cancel)
	TextView textSellerStockChangeQuantity;

	@BindView(com.autozi.autozierp.R.id.tv_carModel_one)
	TextView textQuantity;

	@BindView(com.autozi.autozierp.R.id.textview_cart_pay_money)
	CellView viewCouponsPrice;

	@BindView(com.autozi.autozierp.R.id.textview_cart_pay)
	CellView viewGoodsCoupons;

	@BindView(com.autozi.autozierp.R.id.tv_connector)
	TextView textDiscountMoney;

	@BindView(com.autozi.autozierp.R.id.fragment_container)
	TextView textGiftInfo;
	/**
	 * Starts as the intent's JSON and is replaced by server replies in loadOrder and
	 * responseJsonSuccess; null only when the intent carried no data, and onCreate finishes in
	 * that case.
	 */
	private JSONObject jsonData;

	/**
	 * Read once from the intent and not updated when jsonData is replaced, so load, trace and
	 * cancel always use the id the screen was opened with.
	 */
	private String orderId;
	/**
	 * Also fixed at launch; setViewData shows this value, not jsonData's orderTime, so refreshes
	 * never change the shown apply time.
	 */
	private String orderTime;

	/**
	 * Intent extra keys; only kIn_orderData is read in this class.
	 */
	public final static class Extra
	{
		public final static String kIn_orderData = "orderData";
		public final static String kIn_orderType = "orderType";
	}

	/*
	订单编号 orderId
	交易状态 orderStatusName
	交易时间 orderTime
	订单金额 orderSum
	商品图片 goodsImage
	商品名称 goodsName
	商品型号 goodsStyle
	商品品牌 brandName
	商品数量 orderingQuantity
	商品单价 unitPrice
	商品序列号 serialNumber
	商品总金额 totalMoney
	订单商品ID goodsId
	 */

	private static final String kResponse_orderId = "orderId"; // 订单编号
	/**
	 * Only the exact string "1" shows the bar; any other value, including an absent key, hides it.
	 */
	private static final String kResponse_cancelFlag = "cancelFlag"; // 为"1"时显示底部操作栏
	public static final String kResponse_serialNumber = "serialNumber"; // 商品序列号
	public static final String kResponse_brandName = "brandName"; // 商品品牌
	public static final String kResponse_goodsImage = "goodsImage"; // 商品图片
	public static final String kResponse_goodsName = "goodsName"; // 商品名称
	public static final String kResponse_goodsStyle = "goodsStyle"; // 商品型号
	public static final String kResponse_totalMoney = "totalMoney"; // 商品总金额
	private static final String kResponse_goodsInfo = "goodsInfo"; // 商品简介
	private static final String kResponse_unitPrice = "unitPrice"; // 商品价格
	private static final String kResponse_sellerStockChangeQuantity = "sellerStockChangeQuantity"; // 商品发货数量
	private static final String kResponse_orderingQuantity = "orderingQuantity"; // 商品数量
	private static final String kResponse_ticketAmt = "ticketAmt"; // 优惠券
	private static final String kResponse_carriage = "carriage"; // 邮费
	private static final String kResponse_giftList = "giftList"; // 赠品列表
	private static final String kResponse_goodsId = "goodsId"; // 订单商品ID
	private static final String kResponse_orderStatusName = "orderStatusName"; // 交易状态
	private static final String kResponse_orderTime = "orderTime"; // 申请时间
	private static final String kResponse_orderSum = "orderSum"; // 退货金额
	private static final String kResponse_returnOrderId = "returnOrderId"; // 退货单编号
	private static final String kResponse_originalOrderId = "originalOrderId"; // 原始订单编号
	private static final String kResponse_discountAmount = "discountAmount"; // 优惠
	private static final String kResponse_giftName = "giftName"; // 赠品名称
	private static final String kResponse_giftNum = "giftNum"; // 赠品数量
	private static final String kResponse_goodsImagePath = "goodsImagePath"; // 商品图片路径


	/**
	 * Order matters: initOrderData must run first so that a missing payload finishes the activity
	 * before any layout or view work touches a null jsonData. initView inflates the page before
	 * setViewData fills it, and the network load comes last so the intent data is on screen while
	 * it runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initOrderData();
		if (null == jsonData)
		{
			finish();
			return;
		}

		initView();
		setViewData();
		loadOrder(orderId);

	}

	private void initOrderData()
	{
		String orderDataStr = getIntent().getStringExtra(Extra.kIn_orderData);
		YYLog.i("orderDataStr: " + orderDataStr);
		if (!TextUtils.isEmpty(orderDataStr))
		{
			jsonData = new JSONObject(orderDataStr);

			// Copies the intent's orderId under the returnOrderId key, which is the key
			// setViewData reads the id from.
			jsonData.put(kResponse_returnOrderId, jsonData.stringForKey(kResponse_orderId));
			orderId = jsonData.stringForKey(kResponse_returnOrderId);
			orderTime = jsonData.stringForKey(kResponse_orderTime);
		}

	}

	private void initView()
	{
		navAddContentView(com.elleto.b2bautozimall.R.layout.user_order_return_info_page);
		navBar.setTitle("退单详情");

		// The trace, goods and cancel views share onClick, which tells them apart by view id.
		setOnclickListener(textTrace, layoutGoods, textViewDelete);

		// Starts hidden and nothing in this class shows it again.
		textTrace.setVisibility(View.GONE);
	}

	private void setViewData()
	{

		String orderId = jsonData.stringForKey(kResponse_returnOrderId);
		String orderStatus = jsonData.stringForKey(kResponse_orderStatusName);
		String discountAmount=jsonData.stringForKey(kResponse_discountAmount);
		String sellerStockChangeQuantity=jsonData.stringForKey(kResponse_sellerStockChangeQuantity);
		String orderOrigin = jsonData.stringForKey(kResponse_originalOrderId);
		String goodsImage = jsonData.stringForKey(kResponse_goodsImagePath);
		// When goodsImagePath is missing or empty, the older goodsImage key supplies the picture
		// instead.
		if (TextUtils.isEmpty(goodsImage)|| goodsImage.length()<1) {
			goodsImage = jsonData.stringForKey(kResponse_goodsImage);
		}
		String orderDesc = jsonData.stringForKey(kResponse_goodsInfo);
		String unitPrice = jsonData.stringForKey(kResponse_unitPrice);
		// An absent quantity becomes 0, so the row reads as the sign_x format applied to "0".
		int orderingQuantity = jsonData.getInt(kResponse_orderingQuantity, 0);
		String orderSum = jsonData.stringForKey(kResponse_orderSum);
		String cancelFlag = jsonData.stringForKey(kResponse_cancelFlag);
		JSONArray arrayGift = jsonData.arrayForKey(kResponse_giftList);

		frameLayoutBottom.setVisibility("1".equals(cancelFlag) ? View.VISIBLE : View.GONE);

		// Uses the orderTime field captured at launch, not the value in jsonData.
		textViewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_time, orderTime));
		textOrderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_order_id1, orderId));
		textViewOrderOrigin.setText(getResources().getString(com.elleto.b2bautozimall.R.string.orgin_order_id, orderOrigin));

		textOrderStatus.setText(orderStatus);

		textReturnMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, orderSum));
		textDiscountMoney.setText("优惠："+discountAmount+"元");
		// The row is hidden when the delivered quantity is empty, but its text is still set so a
		// later non-empty value only needs the visibility change.
		textSellerStockChangeQuantity.setVisibility(TextUtils.isEmpty(sellerStockChangeQuantity)?View.GONE:View.VISIBLE);
		textSellerStockChangeQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.deliver_num,sellerStockChangeQuantity));

		textDesc.setText(orderDesc);
		textUnitPrice.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, unitPrice));
		textQuantity.setText(getResources().getString(com.elleto.b2bautozimall.R.string.sign_x, orderingQuantity + ""));

		viewReturnMoney.setInfoText("¥" + orderSum);
		// A missing coupon amount shows as "-¥0.00"; for example a ticketAmt of "5.00" shows
		// "-¥5.00".
		viewGoodsCoupons.setInfoText(TextUtils.isEmpty(jsonData.stringForKey(kResponse_ticketAmt)) ? "-¥0.00" : "-¥"+jsonData.stringForKey(kResponse_ticketAmt));
		viewDispatchMoney.setInfoText("+¥" + jsonData.stringForKey(kResponse_carriage));
		viewCouponsPrice.setInfoText("-¥" + discountAmount);
		YYImageDownloader.downloadImage(goodsImage, imageLogo);

		// A null or empty gift list hides the gift text; otherwise every gift becomes one coloured
		// HTML line.
		if (arrayGift == null || arrayGift.length() == 0)
		{
			textGiftInfo.setVisibility(View.GONE);
		}
		else
		{
			YYLog.i("arrayGift " + arrayGift);
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0, iCount = arrayGift.length(); i < iCount; i++)
			{

				JSONObject jsonGiftItem = arrayGift.getJSONObject(i);
				String giftName = jsonGiftItem.stringForKey(kResponse_giftName);
				String giftNum = jsonGiftItem.stringForKey(kResponse_giftNum);
				// For giftName "Oil" and giftNum "2" this appends the red "[赠品]" label, then grey
				// "Oil x2", then "<br/>".
				addLine(stringBuilder, "[赠品]", giftName +" x"+giftNum);
			}
			// strip the trailing "<br/>"
			stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
			YYLog.e("stringBuilder"+stringBuilder.toString());
			// Html.fromHtml turns the font tags into coloured spans on the TextView.
			textGiftInfo.setText(Html.fromHtml(stringBuilder.toString()));
			textGiftInfo.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Each call appends exactly one line ending in the five-character "<br/>", which the gift loop
	 * relies on when it trims the last line break.
	 */
	private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc)
	{
		stringBuilder.append("<font color=\"#ec5330\">");
		stringBuilder.append(promotionTypeName);
		stringBuilder.append("</font><font color=\"#494949\">");
		stringBuilder.append(promotionTypeDesc);
		stringBuilder.append("</font><br/>");
	}

	/**
	 * Fetches the return order details by id; onNext converts the reply bean to a JSONObject,
	 * swaps it in as jsonData and redraws, so later clicks read the server data.
	 */
	private void loadOrder(String orderId) {
		HttpRequest.MAutoziLoadB2RreturnOrderDetails(HttpParams.paramMAutoziOrderReturnOrderDetails(orderId))
				.subscribe(new ProgressSubscriber<ReturnDetailBean>(getContext()){

					@Override
					public void onNext(ReturnDetailBean returnDetailBean) {
						jsonData = Utils.convertToJSONObject(returnDetailBean);
						setViewData();
					}
				});

	}

	/**
	 * A failed reply shows its status message in a dialog whatever the tag. A successful
	 * kHttp_detail reply replaces jsonData and redraws, tag 6 shows the success toast and closes
	 * the screen, and other tags are ignored.
	 */
	@Override
	public void responseJsonSuccess(YYResponse response, int tag)
	{
		super.responseJsonSuccess(response, tag);
		if (!response.isSuccess())
		{
			baseShowDialog(response.statusMsg);
		}
		else
		{
			switch (tag)
			{
				case kHttp_detail:
				{
					jsonData = response.data;
					setViewData();
				}
				break;
				case 6:
					showToast("退货成功！");
					finish();
					break;
			}

		}
	}

	/**
	 * Compares the clicked view's id against ids from the com.elleto.b2bautozimall resources.
	 */
	@Override
	public void onClick(View v)
	{
		int i = v.getId();
		if (i == com.elleto.b2bautozimall.R.id.layout_goods) {
//				跳转到商品详情页
			String strGoodsId = jsonData.stringForKey(kResponse_goodsId);
			// Opens the goods page with the goodsId from the current jsonData, which may be the
			// server's data after a refresh.
			Intent intent = new Intent(this, MallGoodsInfoAcrivity.class);
			intent.putExtra("goodsId", strGoodsId);
			startActivity(intent);
		} else if (i == com.elleto.b2bautozimall.R.id.textview_order_trace) {
//				跳转到物流信息页

			Intent intent = new Intent(this,
					UserOrderTraceActivity.class);
			// Passes the launch-time orderId under the "orderData" key with an "id" extra of 1.
			intent.putExtra("orderData", orderId);
			intent.putExtra("id", 1);
			startActivity(intent);

		} else if (i == com.elleto.b2bautozimall.R.id.textview_delete) {
			// Sends the cancel with an empty remark.
			loadCaneelOrder(orderId, "");

		}
	}

	/**
	 * Posts the cancel request for this order id; on a successful reply it shows "退货成功！" and
	 * closes the activity, and other outcomes are left to ProgressSubscriber.
	 */
	private void loadCaneelOrder(String orderId, String cancelRemark) {
		HttpRequest.MAiOrderCancelOrder(HttpParams.paramMAutoziOrderCancelOrder(orderId, cancelRemark))
				.subscribe(new ProgressSubscriber<CancelOrderResultBean>(getContext()){

					@Override
					public void onNext(CancelOrderResultBean cancelOrderResultBean) {
						showToast("退货成功！");
						finish();
					}
				});


	}
}
