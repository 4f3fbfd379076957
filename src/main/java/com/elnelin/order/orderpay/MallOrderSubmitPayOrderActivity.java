/*
 * Fetches the pay answer for a single order header and passes it to the parent's show, reusing the
 * parent's screen and its commit step.
 */
package com.elnelin.order.orderpay;

import com.elnelin.order.model.PayOrderBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

/**
 * 订单支付 for one order header (extra orderId): its pay answer comes from payForOrderHeader.
 */
public class MallOrderSubmitPayOrderActivity extends MallOrderSubmitPayForOrdersActivity {

    @Override
    protected String orderHeaderIds() {
        // The parent's commit also calls this, so the single id goes to the cashier both as the
        // extra and as orderHeaderId.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void loadPayOrder() {
        HttpRequest.MAutoziPayPayForOrderHeader(HttpParams.paramMAutoziPayPayForOrderHeader(orderHeaderIds()))
                .subscribe(new ProgressSubscriber<PayOrderBean>(this) {
            @Override
            public void onNext(PayOrderBean payOrderBean) {
                // Until this runs, the parent's stored answer is null, so a commit tap before the
                // reply does nothing.
                show(payOrderBean);
            }
        });
    }
}
