package com.elnelin.order.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.PayOrderBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.google.gson.Gson;
import com.yy.activity.base.YYNavActivity;

/**
 * 订单支付 for several order headers: extra orderIds (the header ids) and orderList, the pay
 * answer's JSON (amount, pay). Shows the amount; 确认支付 opens the cashier with it, as the unpaid
 * list and the checkout do. MallOrderSubmitPayOrderActivity loads the answer for one header.
 */
public class MallOrderSubmitPayForOrdersActivity extends YYNavActivity {

    private PayOrderBean payOrderBean;

    protected String orderHeaderIds() {
        return getIntent().getStringExtra("orderIds");
    }

    protected void loadPayOrder() {
        show(new Gson().fromJson(getIntent().getStringExtra("orderList"), PayOrderBean.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_order_submit_pay_orders_page);
        navBar.setTitle("订单支付");
        // The cashier offers the pay methods.
        findViewById(R.id.layout_settle_type).setVisibility(View.GONE);
        findViewById(R.id.button_commit).setOnClickListener(this);
        loadPayOrder();
    }

    protected void show(PayOrderBean bean) {
        payOrderBean = bean;
        ((TextView) findViewById(R.id.textView_total_money)).setText(getString(R.string.rmb, bean.amount));
        ((TextView) findViewById(R.id.textView_total_all_money)).setText(getString(R.string.rmb, bean.amount));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.button_commit && payOrderBean != null) {
            SubmitOrderResultBean submitOrderResultBean = payOrderBean.convertToSubmitOrderResultBean();
            submitOrderResultBean.orderHeaderId = orderHeaderIds();
            Intent intent = new Intent(getContext(), OrderPayChooseActivity.class);
            intent.putExtra(OrderPayChooseActivity.Constants.OrderHeaderIds, orderHeaderIds());
            intent.putExtra(OrderPayChooseActivity.Constants.SubmitOrderResultBean, submitOrderResultBean.toString());
            startActivity(intent);
        }
    }
}
