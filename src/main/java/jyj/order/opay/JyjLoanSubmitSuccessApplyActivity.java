/*
 * Shows the result screen after a loan-backed order payment succeeds. onCreate parses the JSON
 * string passed under the "PayResult" extra into jsonPayResult before the layout is added, and
 * initView then formats each field into a text view through string resources. For more than one
 * order it builds a coloured HTML count line; for exactly one it shows the order code. Both
 * buttons and the navigation bar's back button leave the screen, landing on the order list or the
 * main screen with clear-top flags.
 */
package jyj.order.opay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONObject;

import jyj.home.JyjMainActivity;
import jyj.order.JyjOrderListMainActivity;

public class JyjLoanSubmitSuccessApplyActivity extends YYNavActivity {

    //返回状态码
    public static final String kResponse_retCode = "retCode";
    //返回消息
    public static final String kResponse_msg = "msg";
    //订单编号s
    public static final String kResponse_orderHeaderCodes = "orderHeaderCodes";

    //下单时间
    public static final String kResponse_createDate = "createDate";
    /**
     * billDate fills the interest-free period line and repayDate fills the overdue-interest date
     * line.
     */
    public static final String kResponse_billDate = "billDate";
    public static final String kResponse_repayDate = "repayDate";
    /**
     * Both rates are shown with a literal "%" passed as a second format argument.
     */
    public static final String kResponse_loanRate = "loanRate";
    public static final String kResponse_odRate = "odRate";
    //下笔订单数量
    public static final String kResponse_orderNum = "orderNum";
    //下笔所有订单总金额
    public static final String kResponse_totalMoney = "totalMoney";


    /**
     * Intent key under which the caller supplies the payment result as a JSON string.
     */
    public static class Extra {
        public static final String kIn_submitPayResult = "PayResult";
    }

    @BindView(R.id.cell_brand)
    TextView mTextViewHeaderId;
    @BindView(R.id.cell_goodStyle)
    TextView mTextViewTotalMoney;
    @BindView(R.id.cv_quality)
    TextView mTvOrderTime;
    @BindView(R.id.cv_channel)
    TextView mTvFreeInterest;
    @BindView(R.id.cv_stock)
    TextView mTvPayEndtime;
    @BindView(R.id.cell_count)
    TextView mTvPayInterestRate;
    @BindView(R.id.cell_days)
    TextView mTvOverduPayment;
    @BindView(R.id.tv_des)
    Button buttonToOrder;
    @BindView(R.id.et_email)
    Button buttonToPay;

    /**
     * Parsed once in onCreate and only read afterwards by initView.
     */
    private JSONObject jsonPayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取传递过来的参数
        String payResult = getIntent().getStringExtra(Extra.kIn_submitPayResult);

        YYLog.i(" --- JyjLoanSubmitSuccesApplyActivity kIn_submitPayResult --- " + payResult);
        // Parsing must come before initView, which reads every field from this object.
        jsonPayResult = new JSONObject(payResult);

        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_activity_loan_submit_success_apply);
        navBar.setTitle("支付成功");

        // Runs last because it needs both the parsed result and the widgets of the added layout.
        initView();
    }

    private void initView() {

        // 订单生成数量
        String strOrderNum = jsonPayResult.stringForKey(kResponse_orderNum);
        // Any value other than exactly "1", including a missing count, takes the multi-order
        // branch.
        if (!"1".equals(strOrderNum)) {

            StringBuilder stringBuilder = new StringBuilder();
            addLine(stringBuilder, "共有", strOrderNum, "笔订单");

            // Strips the trailing "<br/>" that addLine always appends, which is exactly 5
            // characters. For orderNum "3" the result is three font spans reading 共有, 3 and 笔订单
            // with no break after them.
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");

            YYLog.e("stringBuilder" + stringBuilder.toString());

            mTextViewHeaderId.setText(Html.fromHtml(stringBuilder.toString()));

        } else {
            // With a single order, orderHeaderCodes is substituted into the order_id string
            // resource.
            mTextViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, jsonPayResult.stringForKey(kResponse_orderHeaderCodes)));
        }

        //支付总金额
        mTextViewTotalMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, jsonPayResult.stringForKey(kResponse_totalMoney)));

        //下单时间
        mTvOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_day, jsonPayResult.stringForKey(kResponse_createDate)));

        //免息期
        mTvFreeInterest.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_tiexi, jsonPayResult.stringForKey(kResponse_billDate)));

        //逾期付息日
        mTvPayEndtime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_fuxi, jsonPayResult.stringForKey(kResponse_repayDate)));

        mTvPayInterestRate.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_fuxi_rate, jsonPayResult.stringForKey(kResponse_loanRate), "%"));

        mTvOverduPayment.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_yuqi_rate, jsonPayResult.stringForKey(kResponse_odRate), "%"));

        // Registers this activity as the click handler for both buttons, which onClick tells apart
        // by view id.
        setOnclickListener(buttonToOrder, buttonToPay);
    }

    /**
     * Appends one coloured line: before and after in #494949, value in #ec5330. It always ends with
     * "<br/>", which callers strip if they want no trailing break.
     */
    private void addLine(StringBuilder stringBuilder, String before, String value, String after) {

        stringBuilder.append("<font  color=\"#494949\">" + before + "</font><font color=\"#ec5330\">" + value + "</font><font color=\"#494949\">" + after + "</font><br/>");

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

        // button_commit1 is the id bound to buttonToOrder. It opens the order list with "toDes"
        // set to 1 and finishes this screen.
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit1) {

            Intent intent = new Intent(getContext(), JyjOrderListMainActivity.class);
            intent.putExtra("toDes", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit) {
            // button_commit, bound to buttonToPay, goes to the main screen through the base
            // class's clear-top helper.
            startActivityClearTop(JyjMainActivity.class);
        }
    }

    /**
     * Back from the navigation bar opens the order list without the "toDes" extra, then closes
     * this screen.
     */
    @Override
    public void navBarOnClickWithLeftButton() {

        Intent intent = new Intent(getContext(), JyjOrderListMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

}
