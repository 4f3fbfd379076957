/*
 * Shows a payment or loan failure, choosing its source by the first non-empty intent extra: the
 * serialized submit result from the checkout, a loan result under data, or a merged loan result
 * under mix_data. Each source fills in the order number, tips, status text, amount and button
 * visibility. onClick then reopens the checkout with the same submit result, closes the screen, or
 * opens the order list.
 */
package com.elnelin.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.MixLoanBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.yy.activity.base.YYNavActivity;

/**
 * @description: 提交订单，支付失败
 */

public class OrderPayFailedActivity extends YYNavActivity {

    @BindView(R.id.layout_gray_state)
    TextView mOrderId;
    @BindView(R.id.tv_sorts)
    TextView mSuccessTips;
    @BindView(R.id.layout_goods_operate)
    TextView mPayMoney;
    @BindView(R.id.tv_des)
    Button mCommitLeft;
    @BindView(R.id.et_email)
    Button mCommitRight;
    @BindView(R.id.tv_service_phone)
    TextView payStatusMsg;

    /**
     * Serialized submit result, kept so the right button can reopen the checkout with it.
     */
    private String paramData;
    private String mTips;
    private String mTotalMoney;
    private SubmitOrderResultBean mOrderResultBean;

    private String mLoanResultBeanStr;
    private LoanResultBean mLoanResultBean;
    private MixLoanBean mixLoanBeanBean;

    private String mOrderHeaderId;

    private String mixLoanBeanStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_activity_order_pay_failed_page);

        ButterKnife.bind(this);

        navBar.setTitle("支付失败");

        // The ids onClick checks are the ones the binding class assigns: button_commit goes to
        // mCommitRight and button_commit1 to mCommitLeft.
        setOnclickListener(mCommitLeft, mCommitRight);

        String strMoney = "";
        paramData = getIntent().getStringExtra(OrderPayChooseActivity.Constants.SubmitOrderResultBean);
        mLoanResultBeanStr = getIntent().getStringExtra("data");
        mixLoanBeanStr = getIntent().getStringExtra("mix_data");
        //订单支付页面
        if (!TextUtils.isEmpty(paramData)) {
            mOrderResultBean = SubmitOrderResultBean.toBean(paramData);
            mSuccessTips.setText(mOrderResultBean.tips);

            // The header id as the cashier got it (none for a merged payment of several headers).
            mOrderId.setText("订单号:" + (mOrderResultBean.orderHeaderId == null ? "" : mOrderResultBean.orderHeaderId));
            strMoney = "应付金额：¥" + mOrderResultBean.totalMoney;

        } else if (!TextUtils.isEmpty(mLoanResultBeanStr)) {
            //贷款申请页面
            mLoanResultBean = LoanResultBean.toBean(mLoanResultBeanStr);
            // When parsing yields null, onCreate returns before the amount line is set.
            if (mLoanResultBean == null) return;
            mSuccessTips.setText("");
            // Shows the header id when present, otherwise falls back to the plain order id.
            mOrderId.setText("订单号:" + (TextUtils.isEmpty(mLoanResultBean.orderHeaderId) ? mLoanResultBean.orderId : (mLoanResultBean.orderHeaderId)));
            navBar.setTitle(mLoanResultBean.title);
            payStatusMsg.setText("订单支付失败");
            strMoney = "应付金额：¥" + mLoanResultBean.amount;
            // The right button is relabelled 申请贷款, and onClick reads that label to close this
            // screen instead of reopening the checkout.
            mCommitRight.setVisibility(View.VISIBLE);
            mCommitRight.setText("申请贷款");
            mCommitLeft.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(mixLoanBeanStr)) {
            //合并申请贷款页面
            mixLoanBeanBean = MixLoanBean.toBean(mixLoanBeanStr);
            if (mixLoanBeanBean == null) return;
            mSuccessTips.setText("");
            // Falls back to otherOrderHeaderId when the merged loan has no header id.
            mOrderId.setText("订单号:" + (TextUtils.isEmpty(mixLoanBeanBean.orderHeaderId) ? mixLoanBeanBean.otherOrderHeaderId : (mixLoanBeanBean.orderHeaderId)));
            navBar.setTitle("申请失败");
            payStatusMsg.setText(mixLoanBeanBean.failureMsg);
            strMoney = "应付金额：¥" + mixLoanBeanBean.amount;
            mCommitRight.setVisibility(View.GONE);
            mCommitLeft.setVisibility(View.VISIBLE);
        }

        // Every source builds 应付金额：¥ plus an amount, so index 5 is the ¥, which is shrunk to 9dp
        // and coloured along with the amount. For example, an amount of 20 gives length 8 and
        // colour over 5-8.
        SpannableStringBuilder style = new SpannableStringBuilder(strMoney);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), 5,
                strMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPayMoney.setText(style);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.elleto.b2bautozimall.R.id.button_commit) {
            // The label set in the loan branch decides the action. The checkout is reopened with
            // CLEAR_TOP, so activities above an existing checkout in the task are removed rather
            // than stacked.
            if (mCommitRight.getText().equals("申请贷款")) {
                finish();
            } else {
                Intent intent = new Intent(OrderPayFailedActivity.this, OrderPayChooseActivity.class);
                intent.putExtra(OrderPayChooseActivity.Constants.SubmitOrderResultBean, paramData);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == com.elleto.b2bautozimall.R.id.button_commit1) {
            // The left button leads to the order list and closes this screen.
            Intent intent = new Intent(OrderPayFailedActivity.this, UserOrderListMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
