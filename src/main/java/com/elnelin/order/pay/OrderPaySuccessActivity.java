/*
 * Shows the result screen after an order payment. It turns the Intent's "data" extra into a
 * LoanResultBean, then fills in the tips, order number, title, pay status and a styled amount. Two
 * buttons leave the screen, one to the order list and one back to the mall. If the extra yields no
 * bean, the activity finishes before any text is set.
 */
package com.elnelin.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.model.LoanResultBean;
import com.yy.activity.base.YYNavActivity;

/**
 * 支付结果页面
 */
public class OrderPaySuccessActivity extends YYNavActivity {

    /**
     * Keys for Intent extras; only DATA is read in this class.
     */
    public interface Constants {
        String DATA = "data";
        String MIX_DATA = "mix_data";
    }

    @BindView(R.id.et_email)
    Button mCommitRight;
    @BindView(R.id.tv_des)
    Button mCommitLeft;
    @BindView(R.id.layout_gray_state)
    TextView mOrderId;
    @BindView(R.id.layout_goods_operate)
    TextView mPayMoney;
    @BindView(R.id.tv_service_phone)
    TextView payStatusMsg;
    @BindView(R.id.tv_sorts)
    TextView mSuccessTips;

    private String mLoanResultBeanStr;
    private LoanResultBean mLoanResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_activity_order_pay_success_page);
        ButterKnife.bind(this);
        // Both buttons call this activity's onClick, which tells them apart by view id.
        setOnclickListener(mCommitLeft, mCommitRight);

        mLoanResultBeanStr = getIntent().getStringExtra(Constants.DATA);
        mLoanResultBean = LoanResultBean.toBean(mLoanResultBeanStr);
        // Without a bean there is nothing to show, so the screen closes at once.
        if (mLoanResultBean == null) {
            finish();
            return;
        }
        mSuccessTips.setText(mLoanResultBean.tips);
        // Uses orderHeaderId, or orderId when orderHeaderId is null or empty.
        mOrderId.setText("订单号:" + (TextUtils.isEmpty(mLoanResultBean.orderHeaderId) ? mLoanResultBean.orderId : mLoanResultBean.orderHeaderId));
        navBar.setTitle(mLoanResultBean.title);
        payStatusMsg.setText(mLoanResultBean.payStatusStr);
        String strMoney = "应付金额：¥" + mLoanResultBean.amount;
        SpannableStringBuilder spannable = new SpannableStringBuilder(strMoney);
        // Index 5 is just past the five-character prefix "应付金额：". For amount 12.5 the text
        // "应付金额：¥12.5" has length 10, so orange covers indices 5 to 10, the "¥" and digits.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), 5, strMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Shrinks only the "¥" at index 5 to 9 dip.
        spannable.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPayMoney.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.elleto.b2bautozimall.R.id.button_commit1) { // 查看订单
            Intent intent = new Intent(getContext(), UserOrderListMainActivity.class);
            // CLEAR_TOP drops any activities above an existing order list in the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (id == com.elleto.b2bautozimall.R.id.button_commit) { // 继续购物
            NavigateUtils.startMallActivity();
            // Closes this result page so Back does not return to it.
            finish();
        }
    }
}
