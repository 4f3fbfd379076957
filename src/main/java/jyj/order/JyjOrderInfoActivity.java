/*
 * Shows one purchase order or return order fetched from the server and lets the user act on it.
 * The two start helpers pass the order code, an order type and a title as extras. onCreate reads
 * them and builds the views, and every onResume fetches the order again, so the page is refreshed
 * on returning from the payment or loan screens. setViewData fills the fields, picks the gray and
 * orange buttons from orderStatus, payStatus and settleType, and tags both buttons with the bean.
 * onClick reads that tag and the button's current label to choose the server call, while a Handler
 * runs a pay countdown once a second until onDestroy nulls it.
 */
package jyj.order;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.util.CalendarUtils;
import com.common.util.TextNumWatcher;
import com.net.subscribers.ProgressSubscriber;
import com.utils.GsonUtil;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYAdditions;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.adapter.OrderGoodsAdapter;
import jyj.order.bean.JyjOrderList;
import jyj.order.bean.JyjOrderPaySingleBean;
import jyj.order.bean.JyjToApplyBean;
import jyj.order.opay.JyjLoanSubmitSuccessActivity;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

public class JyjOrderInfoActivity extends YYNavActivity {

	/**
	 * Bar that setViewData shows or hides as a whole, depending on whether the gray or the orange
	 * button ended up visible.
	 */
	@BindView(R.id.pic_three_right)
	LinearLayout mLayoutOrderBottom;
	@BindView(R.id.iv_carlogo)
	LinearLayout mLayoutAddress;
	@BindView(R.id.tv_goodOE)
	TextView mTextviewOrderTime;
	@BindView(R.id.rb_promotion)
	TextView mTextviewOrderHeaderId;
	@BindView(R.id.tv_exchange_credit)
	CellView mCellTotalMoney;
	@BindView(R.id.tv_askorder)
	CellView mCellDispatch;
	@BindView(base.lib.R.id.fl_cancel)
	CellView mCellShippingType;
	@BindView(R.id.tv_goodStyle)
	LinearLayout mLayoutButton;
	@BindView(R.id.textview_desc)
	TextView mTvGrayBtn;
	@BindView(R.id.textview_quantity)
	TextView mTvOrangeBtn;
	@BindView(R.id.imageview_logo)
	TextView mTvBottomPrice;
	@BindView(base.lib.R.id.picker_text)
	TextView mTextviewOrderAddress;
	@BindView(base.lib.R.id.tv_count)
	TextView mTextviewOrderTrace;
	@BindView(base.lib.R.id.item_address_img)
	TextView mTextviewOrderHeaderStatus;
	@BindView(base.lib.R.id.item_address_tv)
	TextView mTvTimeLine;
	@BindView(R.id.viewOther)
	RecyclerView mRecycleView;
	@BindView(R.id.tv_refuse)
	LinearLayout mLayoutPayType;
	@BindView(R.id.tv_all_info)
	TextView mTextviewConnector;
	@BindView(R.id.edittext_number)
	CellView mCellPayType;
	@BindView(R.id.tv_askorder_info)
	TextView mTvRealPay;
	@BindView(R.id.tv_invoice)
	TextView mTvPay;

	/**
	 * Drives the countdown runnable posted in initView. onDestroy clears its queue and sets it to
	 * null, and the runnable checks for null before rescheduling.
	 */
	private Handler handler = new Handler();
	/**
	 * Countdown value lowered by 1000 on each 1000 ms tick and shown through
	 * CalendarUtils.formatTime. setViewData overwrites it with orderBean.lastPayDate.
	 */
	private long time = 12345567;
	/**
	 * Reason controls of the cancel dialog. showRefuseDialog assigns them each time it inflates
	 * the dialog and the commit branch of onClick reads them, so they hold values only after that
	 * dialog has been shown.
	 */
	private RadioButton rBGoodsStock;
	private RadioButton rBGoodsError;
	private RadioButton rBGoodsRepeat;
	private RadioButton rBInformationError;
	private RadioButton rBGoodsLongTime;
	private RadioButton rBGoodNopay;
	private RadioButton rBGoodsCostly;
	private RadioButton rBGoodsOther;
	private EditText etRefuseReason;
	/**
	 * Cancel-reason dialog created by showRefuseDialog. The commit, close and cancel branches of
	 * onClick dismiss it.
	 */
	private AlertDialog alertDialog;
	/**
	 * Order-type extra values. Only TYPE_ORDER is compared against, and any other value takes the
	 * return-order paths in onResume, setViewData and onClick.
	 */
	public static final String TYPE_ORDER = "1";
	public static final String TYPE_RETURN_ORDER = "2";
	private OrderGoodsAdapter adapter;
	/**
	 * Read from the intent in onCreate and saved across recreation under the key "mOrderType". It
	 * selects which endpoint loads the data and which branch of setViewData and onClick runs.
	 */
	private String mOrderType = "";
	private String mActvityTitle;

	/**
	 * Starts the page from a fragment with request code 2. The fragment's onActivityResult then
	 * gets RESULT_OK after a cancel, delete or refund cancel finishes this page.
	 */
	public static void startForResultOfFragment(Fragment context, String code, String orderType, String actvityTitle) {
		Intent intent = new Intent(context.getContext(), JyjOrderInfoActivity.class);
		intent.putExtra(Extra.PARAM, code);
		intent.putExtra(Extra.ORDER_TYPE, orderType);
		intent.putExtra(Extra.ACTIVITY_TITLE, actvityTitle);
		context.startActivityForResult(intent, 2);
	}

	/**
	 * Plain start with no result, using the same three extras as startForResultOfFragment.
	 */
	public static void start(Context context, String code, String orderType, String actvityTitle) {
		Intent intent = new Intent(context, JyjOrderInfoActivity.class);
		intent.putExtra(Extra.PARAM, code);
		intent.putExtra(Extra.ORDER_TYPE, orderType);
		intent.putExtra(Extra.ACTIVITY_TITLE, actvityTitle);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderType = getIntent().getStringExtra(Extra.ORDER_TYPE);
		// The title must be read before initView, which puts it on the nav bar.
		mActvityTitle = getIntent().getStringExtra(Extra.ACTIVITY_TITLE);
		initView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mOrderType", mOrderType);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// onRestoreInstanceState runs after onCreate and before onResume, so the restored type
			// is in place when onResume picks the loader.
			mOrderType = savedInstanceState.getString("mOrderType");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The order is fetched again on every resume, including after returning from any screen
		// this page starts. Both loaders take the code extra.
		if (TYPE_ORDER.equals(mOrderType)) {
			loadOrder(getIntent().getStringExtra(Extra.PARAM));
		} else {
			loadReturnOrder(getIntent().getStringExtra(Extra.PARAM));
		}
	}

	/**
	 * 加载退货单
	 */
	private void loadReturnOrder(String code) {
		// Uses the same parameter builder as loadOrder but the refund-view endpoint. The result
		// goes through setViewData exactly as an order does.
		JyjHttpRequest.ApiMallRefundView(JyjHttpParams.paramApiMallOrderView(code))
				.subscribe(new ProgressSubscriber<JyjOrderList.OrderBean>(getContext()) {
					@Override
					public void onNext(JyjOrderList.OrderBean orderBean) {
						setViewData(orderBean);
					}
				});
	}


	private void initView() {
		navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_order_info_page);
		navBar.setTitle(mActvityTitle);
		setOnclickListener();
		// Counts down once per second: each tick subtracts 1000 from time, shows the formatted
		// rest time and reschedules itself only while the handler is non-null. When time is
		// already 0 or below, the tick shows formatTime(0) and stops. Example: time 3000 shows
		// 2000, then 1000, then 0, and the next tick shows formatTime(0) and ends.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (time > 0) {
					time -= 1000;
					mTvTimeLine.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rest_time, CalendarUtils.formatTime(time)));
					if (handler != null) { //页面销毁后handler为null，不再继续计时
						handler.postDelayed(this, 1000);
					}
				} else {
					mTvTimeLine.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rest_time, CalendarUtils.formatTime(0)));
				}
			}
		};
		// The first tick comes one second after the page is built, so until then the timeline
		// shows the layout's text or what setViewData set.
		handler.postDelayed(runnable, 1000);
		adapter = new OrderGoodsAdapter(this);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecycleView.setLayoutManager(mLayoutManager);
		// Tells the RecyclerView that changes to its items do not change its own size.
		mRecycleView.setHasFixedSize(true);
		mRecycleView.setAdapter(adapter);
	}

	/**
	 * 设置页面数据
	 */

	private void setViewData(JyjOrderList.OrderBean orderBean) {

		// The displayed text clamps negative values to 0, but time keeps the raw value, which the
		// runnable treats as already expired.
		time = orderBean.lastPayDate;//剩余支付时间
		mTvTimeLine.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rest_time, CalendarUtils.formatTime(orderBean.lastPayDate > 0 ? orderBean.lastPayDate : 0)));

		// Customer name and phone joined with five spaces.
		mTextviewConnector.setText(orderBean.customer + "     " + orderBean.customerTel);
		mTextviewOrderAddress.setText(orderBean.orderAddress);
		mTextviewOrderHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, orderBean.code));
		mTextviewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_time, orderBean.createTime));
		mCellPayType.setInfoText(orderBean.settleTypeText);
		mCellShippingType.setInfoText(orderBean.shippingTypeText);
		// Fee and total are concatenated as received, with no formatting, unlike the real-pay sums
		// computed below.
		mCellDispatch.setInfoText("+¥" + orderBean.deliveryFee);
		mCellTotalMoney.setInfoText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, "" + orderBean.totalMoney));
		mTextviewOrderHeaderStatus.setText(orderBean.orderStatusText);

		adapter.setDatas(orderBean.orders);
		adapter.notifyDataSetChanged();

		// Both buttons carry the whole bean as their tag. onClick casts the tag back to OrderBean,
		// so it has to be set before either button can be clicked.
		mTvGrayBtn.setTag(orderBean);
		mTvOrangeBtn.setTag(orderBean);
		mTvGrayBtn.setOnClickListener(this);
		mTvOrangeBtn.setOnClickListener(this);
		// Timeline and both buttons are hidden first, so each block below only switches on what
		// applies. The blocks are independent ifs, not else-ifs, so a later matching block
		// overrides an earlier one.
		mTvTimeLine.setVisibility(View.GONE);
		mTvGrayBtn.setVisibility(View.GONE);
		mTvOrangeBtn.setVisibility(View.GONE);
		if (TYPE_ORDER.equals(mOrderType)) {
			// 待发货、未付款且结算方式为0时可以取消
			if ("0".equals(orderBean.settleType) && OrderConstant.TYPE_SEND.equals(orderBean.orderStatus) && OrderConstant.TYPE_NOT_PAY.equals(orderBean.payStatus)) {
				// 取消订单
				mTvGrayBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.cancel_order));
				// onClick compares the gray label with the literal "取消订单", so the cancel_order
				// string must render exactly that text for the reason dialog to open.
				mTvGrayBtn.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
				mTvPay.setVisibility(View.GONE);
			}
			// 待审核或待付款且未付款时可以取消订单
			if ((OrderConstant.TYPE_CHECK.equals(orderBean.orderStatus) || OrderConstant.TYPE_PAY.equals(orderBean.orderStatus))
					&& OrderConstant.TYPE_NOT_PAY.equals(orderBean.payStatus)) {
				// 取消订单
				mTvGrayBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.cancel_order));
				mTvGrayBtn.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
				mTvPay.setVisibility(View.GONE);
			}
			// 待付款且结算方式为8时，申请贷款
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_PAY) && orderBean.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && "8".equals(orderBean.settleType)) {
				// Loan case: onClick matches the apply_loan label and calls loadDatas with the
				// order code.
				mTvOrangeBtn.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_loan));
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.need_money, "" + orderBean.totalMoney));
				// Real pay is the total plus the delivery fee, both parsed as doubles and then
				// passed to moneyFormat. For example, totalMoney "100" and deliveryFee "5" give
				// "105.0" before formatting. A value that is not a number makes parseDouble throw.
				mTvRealPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.need_money, YYAdditions.string.moneyFormat("" + (Double.parseDouble(orderBean.totalMoney) + Double.parseDouble(orderBean.deliveryFee)))));
				mTvRealPay.setVisibility(View.VISIBLE);
				mTvPay.setVisibility(View.VISIBLE);
				mTvTimeLine.setVisibility(View.VISIBLE);
			}
			// 已完成，删除订单
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_FIN) && OrderConstant.TYPE_PAY1.equals(orderBean.payStatus) && "1".equals(orderBean.delflag)) {
				// onClick compares the gray label with the literal "删除订单", so the delete_order
				// string must render exactly that text for the delete confirmation to open.
				mTvGrayBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.delete_order));
				mTvPay.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
				mTvGrayBtn.setVisibility(View.VISIBLE);
			}
			// 取消订单，删除订单
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_CANCEL1) && "1".equals(orderBean.delflag)) {
				mTvGrayBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.delete_order));
				mTvRealPay.setVisibility(View.GONE);
				mTvGrayBtn.setVisibility(View.VISIBLE);
			}
			// 确认收货
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
				// This status hides the gray button even if an earlier block showed it. The
				// confirm_recevie label sends onClick to the receipt confirmation.
				mTvOrangeBtn.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.confirm_recevie));
				mTvGrayBtn.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
				mTvPay.setVisibility(View.GONE);
			}
			//待发货
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_SEND)) {
				// Awaiting shipment hides both amount lines, even if an earlier block showed them.
				mTvPay.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
			}
			//待付款或已完成且未付款、结算方式不为8的，立即付款
			if ((orderBean.orderStatus.equals(OrderConstant.TYPE_PAY) || orderBean.orderStatus.equals(OrderConstant.TYPE_FIN))
					&& orderBean.payStatus.equals(OrderConstant.TYPE_NOT_PAY) && !"8".equals(orderBean.settleType)) {
				// Immediate-pay case, for settle types other than "8". It uses the same
				// total-plus-fee sum as the loan case and shows the countdown unless the settle
				// type is "0".
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.need_money, "" + orderBean.totalMoney));
				mTvRealPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.need_money, YYAdditions.string.moneyFormat("" + (Double.parseDouble(orderBean.totalMoney) + Double.parseDouble(orderBean.deliveryFee)))));
				mTvOrangeBtn.setVisibility(View.VISIBLE);
				mTvRealPay.setVisibility(View.VISIBLE);
				mTvPay.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.immediately_pay));
				mTvTimeLine.setVisibility(View.VISIBLE);
				if ("0".equals(orderBean.settleType)) {
					mTvTimeLine.setVisibility(View.GONE);
				}
			}
			// Bar visibility is decided after all blocks have run and depends only on the two
			// buttons, not on the amount lines.
			if (mTvGrayBtn.getVisibility() == View.GONE && mTvOrangeBtn.getVisibility() == View.GONE) {
				mLayoutOrderBottom.setVisibility(View.GONE);
			} else {
				mLayoutOrderBottom.setVisibility(View.VISIBLE);
			}
			//设置标题图片
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_FIN)) {
				//已完成
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_finish);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_PAY)) {
				//待付款
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_pay);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_CANCEL1)
					|| orderBean.orderStatus.equals(OrderConstant.TYPE_CANCEL2)) {
				//取消
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_close);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_CHECK)) {
				//待审核
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_check);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_SEND)) {
				//待发货
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_send);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
				//待收货
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_recive);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_RECEIVED)) {
				//已发货
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_sent);
			}
		} else {
			// Return orders hide the address and pay-type sections and relabel the id and time
			// with return strings. The bottom bar is hidden here and re-evaluated once the button
			// checks are done.
			mLayoutAddress.setVisibility(View.GONE);
			mTextviewOrderHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_order_id2, orderBean.code));
			mTextviewOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_order_time, orderBean.createTime));
			mLayoutPayType.setVisibility(View.GONE);
			mLayoutOrderBottom.setVisibility(View.GONE);
			String payStatus = orderBean.payStatus;
			//待接单申请，可以撤销
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_SEND) || orderBean.orderStatus.equals(OrderConstant.TYPE_CHECK)) {
				// onClick's gray branch ignores this label for returns: any gray click on a return
				// opens the cancel-refund confirmation.
				mTvGrayBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.cancel_return_order));
				mTvGrayBtn.setVisibility(View.VISIBLE);
			}
			//等待收货，可以确定接收
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_SEND)) {
				// TYPE_SEND gets both buttons. The commit_received label leads to the delivery
				// confirmation in onClick.
				mTvOrangeBtn.setVisibility(View.VISIBLE);
				mTvOrangeBtn.setText(getResources().getString(com.elleto.b2bautozimall.R.string.commit_received));
			}
			// the bar hidden above is shown again when a return button is offered
			mLayoutOrderBottom.setVisibility(mTvGrayBtn.getVisibility() == View.VISIBLE || mTvOrangeBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
			// This status shows the return_money2 text and hides the real-pay line. A payStatus
			// block below may still overwrite mTvPay's text.
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money2, "" + orderBean.totalMoney));
				mTvRealPay.setVisibility(View.GONE);
			}
			// These payStatus checks change only text, not visibility, so the texts show under
			// whatever visibility the views already have. The partial-pay states reuse the
			// not-paid wording.
			if (OrderConstant.TYPE_PAY1.equals(payStatus)) {
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money, "" + orderBean.totalMoney));
				mTvRealPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money1, "" + orderBean.totalMoney));
			}
			if (OrderConstant.TYPE_NOT_PAY.equals(payStatus)) {
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money2, "" + orderBean.totalMoney));
				mTvRealPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money1, "" + orderBean.totalMoney));
			}
			if (OrderConstant.TYPE_PART_PAY.equals(payStatus)
					|| OrderConstant.TYPE_PART_PAY1.equals(payStatus)) {
				mTvPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money2, "" + orderBean.totalMoney));
				mTvRealPay.setText(getResources().getString(com.elleto.b2bautozimall.R.string.return_money1, "" + orderBean.totalMoney));
			}
			// Cancelled returns hide both amount lines, whatever text was set above.
			if (OrderConstant.TYPE_CANCEL2.equals(orderBean.orderStatus) || OrderConstant.TYPE_CANCEL1.equals(orderBean.orderStatus)) {
				mTvPay.setVisibility(View.GONE);
				mTvRealPay.setVisibility(View.GONE);
			}
			//设置标题图片
			if (orderBean.orderStatus.equals(OrderConstant.TYPE_CANCEL1) || orderBean.orderStatus.equals(OrderConstant.TYPE_CANCEL2)) {
				//已取消
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_close);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_CHECK)) {
				//待审核
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_check);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_SEND)) {
				//待接单
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_give);
			} else if (orderBean.orderStatus.equals(OrderConstant.TYPE_RECEIVE)) {
				//待交货
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_given);
			} else if (OrderConstant.TYPE_PAY1.equals(payStatus)) {
				//已完成
				setLeftImage(mTextviewOrderHeaderStatus, com.elleto.b2bautozimall.R.drawable.jyj_icon_finish);

			}
		}

	}

	/**
	 * setCompoundDrawables needs a drawable that already has bounds, so the bounds are first set
	 * to the drawable's minimum size.
	 */
	private void setLeftImage(TextView target, int id) {
		Drawable drawable = ContextCompat.getDrawable(this, id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		target.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * 加载订单
	 */
	private void loadOrder(final String orderId) {
		// Same flow as loadReturnOrder but on the order-view endpoint, called from onResume with
		// the code extra.
		JyjHttpRequest.ApiMallOrderView(JyjHttpParams.paramApiMallOrderView(orderId))
				.subscribe(new ProgressSubscriber<JyjOrderList.OrderBean>(getContext()) {
					@Override
					public void onNext(JyjOrderList.OrderBean orderBean) {
						setViewData(orderBean);
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Dispatches first on the view id, then, for the two page buttons, on the button's current
		// text. setViewData reuses the same two buttons for different actions, so the label
		// strings are the contract between the two methods.
		if (v.getId() == com.elleto.b2bautozimall.R.id.tv_orange_btn) {
			TextView textView = (TextView) v;
			JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
			final String settleType = bean.settleType;
			if (getResources().getString(com.elleto.b2bautozimall.R.string.immediately_pay).equals(textView.getText())) {
				//如果是先贷，跳转提交贷款成功页面
				if (!"8".equals(settleType)) {
					//在线支付
					loadPay(bean);
				} else {
					// Settle type "8" skips payment and opens the loan result screen with the
					// order's id.
					final String orderHeaderId = bean.id;
					Intent intent = new Intent(getContext(), JyjLoanSubmitSuccessActivity.class);
					intent.putExtra("orderId", orderHeaderId);
					startActivity(intent);
				}
			} else if (getResources().getString(com.elleto.b2bautozimall.R.string.confirm_recevie).equals(textView.getText())
					|| getResources().getString(com.elleto.b2bautozimall.R.string.commit_received).equals(textView.getText())) { // the return label too
				//确认收货
				if (TYPE_ORDER.equals(mOrderType)) {
					// In order mode this label means receipt confirmation. The dismiss callbacks
					// are empty, so declining the dialog does nothing.
					showAppAlertDialogWithTwoButton("确定收货吗？", () -> dismissReceiptDialog(),
							() -> {
								confirmReceipt(bean);
							});
				} else {
					showAppAlertDialogWithTwoButton("确定交货吗？", () -> dismissDeliveryDialog(),
							() -> {
								confirmDelivery(bean);
							});
				}
			} else if (getResources().getString(com.elleto.b2bautozimall.R.string.apply_loan).equals(textView.getText())) {
				// The loan application uses the order code, not the id, both for the request and
				// for the extra passed on.
				final String orderHeaderId = bean.code;
				loadDatas(orderHeaderId);
			}
		} else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_gray_btn) {
			//删除或取消订单、取消退货
			TextView textView = (TextView) v;
			JyjOrderList.OrderBean bean = (JyjOrderList.OrderBean) v.getTag();
			if (TYPE_ORDER.equals(mOrderType)) {
				// In order mode, a gray label other than these two literals does nothing.
				if ("删除订单".equals(textView.getText().toString())) {
					showAppAlertDialogWithTwoButton("确定删除吗？", () -> dismissDeleteDialog(),
							() -> {
								deleteOrder(bean);
							});
				} else if ("取消订单".equals(textView.getText().toString())) {
					// Cancelling needs a reason, so the reason dialog opens with the order id,
					// which becomes the commit button's tag.
					showRefuseDialog(bean.id);
				}
			} else {
				// Return mode: any gray label asks to cancel the refund.
				showAppAlertDialogWithTwoButton("确定取消吗？", () -> dismissCancelDialog(),
						() -> {
							cancelRefund(bean);
						});
			}
		} else if (v.getId() == com.elleto.b2bautozimall.R.id.button_dialog_commit) {
			//取消订单的原因提交
			String strReason = etRefuseReason.getText().toString().trim();

			// The first checked radio in this order wins. Only the other option uses the typed
			// text, which must be 3 to 200 characters after trimming; for example, "ab" fails with
			// a toast. With no radio checked, nothing is sent.
			if (rBGoodsStock.isChecked())
				strReason = "商品缺货";
			else if (rBGoodsError.isChecked())
				strReason = "订错型号";
			else if (rBGoodsRepeat.isChecked())
				strReason = "重复下单";
			else if (rBInformationError.isChecked())
				strReason = "收货人信息有误";
			else if (rBGoodsLongTime.isChecked())
				strReason = "配送时间过长";
			else if (rBGoodNopay.isChecked())
				strReason = "无法支付订单";
			else if (rBGoodsCostly.isChecked())
				strReason = "价格较贵";
			else if (rBGoodsOther.isChecked()) {
				//其他原因需填写3到200个字符
				if (TextUtils.isEmpty(strReason)) {
					showToast("取消订单理由不得少于3个字符");
					return;
				} else if (strReason.length() < 3) {
					showToast("取消订单理由不得少于3个字符");
					return;
				} else if (strReason.length() > 200) {
					showToast("取消订单理由不得多于200个字符");
					return;
				}
			} else {
				showToast("请选择或输入取消订单原因");
				return;
			}

			// The order id comes from the commit button's tag. On success the page sets RESULT_OK
			// and finishes, so a fragment that started it for a result can refresh.
			JyjHttpRequest.ApiMallOrderCancelOrderHeader(JyjHttpParams.paramApiMallOrderCancelOrderHeader((String) v.getTag(), strReason))
					.subscribe(new ProgressSubscriber(this) {
						@Override
						public void onNext(Object o) {
							JyjOrderInfoActivity.this.showToast("取消成功！");
							JyjOrderInfoActivity.this.setResult(RESULT_OK);
							JyjOrderInfoActivity.this.finish();
						}
					});

			// The dialog closes as soon as the request is subscribed. The outcome is reported by
			// the subscriber's toast.
			alertDialog.dismiss();
		} else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_close) {
			alertDialog.dismiss();
		} else if (v.getId() == com.elleto.b2bautozimall.R.id.button_dialog_cancel) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Empty action passed as the receipt dialog's cancel callback.
	 */
	private static void dismissReceiptDialog() {

	}

	/**
	 * Confirms receipt by order id, using the same parameter builder as delete, then finishes
	 * without setting a result.
	 */
	void confirmReceipt(JyjOrderList.OrderBean bean) {
		JyjHttpRequest.ApiMallOrderConfirmReceipt(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id))
				.subscribe(new ProgressSubscriber(this) {
					@Override
					public void onNext(Object o) {
						JyjOrderInfoActivity.this.showToast("收货成功！");
						JyjOrderInfoActivity.this.finish();
					}
				});
	}

	private static void dismissDeliveryDialog() {

	}

	/**
	 * Confirms delivery of a return by id, then reloads the return instead of finishing, so the
	 * page shows the new status.
	 */
	void confirmDelivery(JyjOrderList.OrderBean bean) {
		JyjHttpRequest.ApiMallRefundConfirmDelivery(JyjHttpParams.paramApiMallRefundCancelRefund(bean.id))
				.subscribe(new ProgressSubscriber(this) {
					@Override
					public void onNext(Object o) {
						JyjOrderInfoActivity.this.showToast("交货成功！");
						JyjOrderInfoActivity.this.loadReturnOrder(bean.code); // loaded by code, as on opening
					}
				});
	}

	private static void dismissDeleteDialog() {
	}

	/**
	 * Deletes by order id. On success it sets RESULT_OK and finishes.
	 */
	void deleteOrder(JyjOrderList.OrderBean bean) {
		JyjHttpRequest.ApiMallOrderOrderRecoveryOrDel(JyjHttpParams.paramApiMallOrderOrderRecoveryOrDel(bean.id))
				.subscribe(new ProgressSubscriber(this) {
					@Override
					public void onNext(Object o) {
						JyjOrderInfoActivity.this.showToast("删除成功！");
						JyjOrderInfoActivity.this.setResult(RESULT_OK);
						JyjOrderInfoActivity.this.finish();
					}
				});
	}

	private static void dismissCancelDialog() {

	}

	/**
	 * Cancels a return request by id. On success it sets RESULT_OK and finishes, as deleteOrder
	 * does.
	 */
	void cancelRefund(JyjOrderList.OrderBean bean) {
		JyjHttpRequest.ApiMallRefundCancelRefund(JyjHttpParams.paramApiMallRefundCancelRefund(bean.id))
				.subscribe(new ProgressSubscriber(this) {
					@Override
					public void onNext(Object o) {
						JyjOrderInfoActivity.this.showToast("取消成功！");
						JyjOrderInfoActivity.this.setResult(RESULT_OK);
						JyjOrderInfoActivity.this.finish();
					}
				});
	}

	/**
	 * Requests a loan application for the order code. Success opens the loan result screen; an
	 * error shows its message in a one-button dialog whose action reruns onResume to reload the
	 * order.
	 */
	private void loadDatas(final String orderHeaderId) {

		JyjHttpRequest.ApiMallOrderToApply(JyjHttpParams.paramApiJyjOrderToApply(orderHeaderId))
				.subscribe(new ProgressSubscriber<JyjToApplyBean>(getContext()) {
					@Override
					public void onNext(JyjToApplyBean buyResultBean) {
						Intent intent = new Intent(JyjOrderInfoActivity.this.getContext(), JyjLoanSubmitSuccessActivity.class);
						intent.putExtra("orderId", orderHeaderId);
						JyjOrderInfoActivity.this.startActivity(intent);
					}

					@Override
					public void onError(Throwable e) {
						// Clears the progress dialog before the error dialog is shown.
						dismissProgressDialog();
						JyjOrderInfoActivity.this.showAppAlertDialogWithOneButton(e.getMessage(), () -> JyjOrderInfoActivity.this.onResume());
					}
				});

	}

	/**
	 * Builds the cancel-reason dialog from a layout, stores its radio buttons and text box in
	 * fields for onClick, and routes the commit, close and cancel controls to this activity's
	 * onClick. The reason box appears only while the other option is checked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showRefuseDialog(String orderId) {

		//对话框view
		View view = View.inflate(this, com.elleto.b2bautozimall.R.layout.order_cancel_dialog_layout, null);
		//绑定对话框控件
		TextView tvDialogCommit = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_commit);
		TextView tvDialogCancel = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.button_dialog_cancel);
		ImageView tvDialogDismiss = (ImageView) view.findViewById(com.elleto.b2bautozimall.R.id.iv_close);
		//取消原因单选按钮
		rBGoodsStock = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_stock);
		rBGoodsError = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_error);
		rBGoodsRepeat = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_repeat);
		rBInformationError = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_information_error);
		rBGoodsLongTime = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_longTime);
		rBGoodNopay = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_nopay);
		rBGoodsCostly = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_costly);
		rBGoodsOther = (RadioButton) view.findViewById(com.elleto.b2bautozimall.R.id.radio_mall_goods_other);

		//单选按钮组
		final RadioGroup rgRefuse = (RadioGroup) view.findViewById(com.elleto.b2bautozimall.R.id.rg_refuse);
		//原因布局
		final RelativeLayout rlReason = (RelativeLayout) view.findViewById(com.elleto.b2bautozimall.R.id.rl_reason);

		//设置按钮组监听，仅选择其他时显示原因输入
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

		//设置对话按钮监听
		tvDialogCommit.setOnClickListener(this);
		tvDialogDismiss.setOnClickListener(this);
		tvDialogCancel.setOnClickListener(this);
		// The order id travels on the commit button's tag to the commit branch of onClick.
		tvDialogCommit.setTag(orderId);

		//设置输入框
		etRefuseReason = (EditText) view.findViewById(com.elleto.b2bautozimall.R.id.cancel_goods_reason);
		etRefuseReason.setGravity(Gravity.TOP);                        //设置EditText多行输入
		etRefuseReason.setHorizontallyScrolling(false);        //设置EditText多行输入
		etRefuseReason.setSingleLine(false);
		etRefuseReason.setMinLines(3);
		// setMaxEms limits width, not length; the 200-character cap comes from the watcher below.
		etRefuseReason.setMaxEms(200);

		TextView textviewNum = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.return_goods_reason_num);

		// Text longer than maxNum (200) is cut to its first 200 characters and set back, which
		// fires this watcher again with the shortened text.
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


		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);    //点击外边，不能取消dialog
		// The custom view goes onto the dialog's window after show, replacing the builder's empty
		// content.
		alertDialog.show();

		alertDialog.getWindow().setContentView(view);
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);    //允许输入框输入

	}



	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null drops every pending tick posted to this handler.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	/**
	 * Fetches payment data by order code, then rewrites the bean's code and total from the
	 * response and sets settle type "2" before passing the bean as JSON to the online pay screen.
	 * The bean is the one tagged on the buttons, so these changes stay on it until the next
	 * setViewData.
	 */
	private void loadPay(final JyjOrderList.OrderBean bean) {
		JyjHttpRequest.ApiOrderPaySingle(JyjHttpParams.paramApiOrderPaySingle(bean.code))
				.subscribe(new ProgressSubscriber<JyjOrderPaySingleBean>(getContext()) {
					@Override
					public void onNext(JyjOrderPaySingleBean jyjOrderPaySingleBean) {
						bean.code = jyjOrderPaySingleBean.orderHeaderCode;
						bean.totalMoney = jyjOrderPaySingleBean.payMoney;
						bean.settleType = "2";
						//跳转在线支付的界面
						final Intent intent = new Intent(JyjOrderInfoActivity.this.getContext(), JyjOrderSubmitSuccessActivity.class);
						intent.putExtra("submitOrder", GsonUtil.GsonString(bean));
						JyjOrderInfoActivity.this.startActivity(intent);
					}
				});
	}

	/**
	 * Intent extra keys used by both start helpers and read back in onCreate and onResume.
	 */
	public static class Extra {
		public static String PARAM = "code";
		public static String ORDER_TYPE = "orderType";
		public static String ACTIVITY_TITLE = "title";
	}


}
