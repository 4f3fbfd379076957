/*
 * Shows the result of an order payment or a loan application, read from a JSON string in the
 * launching intent, and sends the user on from there. onCreate parses that string once and sets
 * the title, texts and button labels from the result code, the order count and the loan flag, then
 * registers both buttons. onClick reads the stored result code to choose where each button leads.
 * The constant "1" is used as the success code, the single-order count and the loan flag alike.
 */
package jyj.order.opay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONObject;

import jyj.home.JyjMainActivity;
import jyj.order.JyjOrderListMainActivity;

public class JyjOrderSubmitPayResultActivity extends YYNavActivity {
	public static final int kHttp_list = 1;
	/**
	 * Set in onCreate and read in onClick, where it decides between going home and finishing.
	 */
	private String strResCode;

	@BindView(R.id.tv_goods_count)
	TextView textViewSuccess;
	@BindView(R.id.tv_text)
	TextView textViewfail;
	@BindView(R.id.cell_brand)
	TextView textViewHeaderId;
	@BindView(R.id.layout_promotion_type_title)
	TextView textViewHeaderIdTitle;
	@BindView(R.id.cell_goodStyle)
	TextView textViewMoney;
	@BindView(R.id.layout_note)
	TextView tvFailReason;
	@BindView(R.id.et_email)
	Button button_Commit;
	@BindView(R.id.tv_des)
	Button button_Commit1;
	@BindView(R.id.layout_promotion_gift_bt)
	LinearLayout mLinearLayoutOrder;

	public static class Extra {
		public static final String kIn_submitPayResult = "PayResult";
	}

	private static final String strSuccess = "1";
	public static final String kResponse_totalMoney = "totalMoney";
	private static final String kResponse_resCode = "retCode";
	private static final String kResponse_msg = "msg";
	private static final String kResponse_orderNum = "orderNum";
	private static final String kResponse_orderHeaderCodes = "orderHeaderCodes";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navAddContentView(com.elleto.b2bautozimall.R.layout.mall_order_submit_pay_result_page);

		Intent intent = getIntent();
		String loanType = intent.getStringExtra(JyjLoanSubmitSuccessActivity.Type_Loan);
		String strOrder = intent.getStringExtra(Extra.kIn_submitPayResult);
		YYLog.i(" --- MallOrderSubmitPayResultActivity kIn_submitPayResult --- " + strOrder);
		JSONObject jsonObject = new JSONObject(strOrder);

		strResCode = jsonObject.stringForKey(kResponse_resCode);
		String strMsg = jsonObject.stringForKey(kResponse_msg);
		String strFailInfo = jsonObject.stringForKey(kResponse_msg);

		if (strSuccess.equals(strResCode)) {
			navBar.setTitle("支付成功");
			textViewSuccess.setVisibility(View.VISIBLE);
			textViewSuccess.setText("恭喜您,订单支付成功!");
			textViewfail.setVisibility(View.GONE);
		} else {
			navBar.setTitle("支付失败");
			textViewSuccess.setVisibility(View.GONE);
			textViewfail.setVisibility(View.VISIBLE);
			textViewfail.setText("很抱歉,订单支付失败");
		}
		textViewHeaderIdTitle.setVisibility(View.GONE);

		String strOrderNum = jsonObject.stringForKey(kResponse_orderNum);
		// A count of "1" or an empty count shows the formatted order code. Any other count, such
		// as "3", builds the coloured line 共有 3 笔订单 instead.
		if (strSuccess.equals(strOrderNum) || TextUtils.isEmpty(strOrderNum)) {
			textViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, jsonObject.stringForKey(kResponse_orderHeaderCodes)));
		} else {

			StringBuilder stringBuilder = new StringBuilder();
			// addLine always ends with the five-character "<br/>", so cutting the last five
			// characters below leaves only the three font spans for Html.fromHtml.
			addLine(stringBuilder,
					"共有",
					strOrderNum,
					"笔订单");
			// 去掉末尾的 "<br/>"
			stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
			YYLog.e("stringBuilder" + stringBuilder.toString());
			textViewHeaderId.setText(Html.fromHtml(stringBuilder.toString()));
		}

		// A loan flag of "1" replaces the payment titles set above. A failed application also
		// hides the order section and the order-centre button and relabels the remaining button to
		// apply again.
		if (strSuccess.equals(loanType)) {
			if (strSuccess.equals(strResCode)) {
				navBar.setTitle("申请成功");
				button_Commit.setText("继续购物");
			} else {
				navBar.setTitle("申请失败");
				mLinearLayoutOrder.setVisibility(View.GONE);
				button_Commit1.setVisibility(View.GONE);
				button_Commit.setText("申请贷款");
			}
		} else {
			if (strSuccess.equals(strResCode)) {
				button_Commit.setText("继续购物");
			} else {
				// After a failed payment only the first button is left, and onClick then finishes
				// this screen, which returns the user to the previous one.
				button_Commit1.setVisibility(View.GONE);
				button_Commit.setText("去支付");
			}
		}

		// 总共多少钱，用String.format写成货币样式
		textViewMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, jsonObject.stringForKey(kResponse_totalMoney)));

		baseSetOnclickListener(button_Commit, button_Commit1);

	}

	/**
	 * Appends the first and last texts in grey and the middle text in red-orange, each in its own
	 * font span, then a line break that the caller strips when it is the last line.
	 */
	private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc, String strOrder) {
		stringBuilder.append("<font  color=\"#494949\">");
		stringBuilder.append(promotionTypeName);
		stringBuilder.append("</font><font color=\"#ec5330\">");
		stringBuilder.append(promotionTypeDesc);
		stringBuilder.append("</font><font color=\"#494949\">");
		stringBuilder.append(strOrder);
		stringBuilder.append("</font><br/>");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit) {// 成功跳首页，失败返回
			if (strSuccess.equals(strResCode)) {
				startActivityClearTop(JyjMainActivity.class);
			} else {
				finish();
			}
		} else if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit1) {// 跳订单中心
			// Opens the order list with toDes set to 1, clearing any activities above an existing
			// instance, then closes this result screen.
			Intent intent = new Intent(getContext(),
					JyjOrderListMainActivity.class);
			intent.putExtra("toDes", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void navBarOnClickWithLeftButton() {
		startActivityClearTop(JyjMainActivity.class);
	}


}
