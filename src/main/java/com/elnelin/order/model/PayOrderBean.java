package com.elnelin.order.model;

import java.util.List;

/**
 * Reply of payOrders / payForOrderHeaders: the amount to pay with the preset pay method and
 * the pay tools. Gson-mapped.
 */
public class PayOrderBean {

    public String amount;
    public PayBean pay;
    public List<PayToolList> payToolList;

    /**
     * The same payment as a submit result for the cashier: amount becomes totalMoney, pay and
     * payToolList are kept; orderHeaderId stays empty (the caller sets it or passes the ids).
     */
    public SubmitOrderResultBean convertToSubmitOrderResultBean() {
        SubmitOrderResultBean bean = new SubmitOrderResultBean();
        bean.totalMoney = amount;
        bean.pay = pay;
        bean.payToolList = payToolList;
        return bean;
    }

    public static class PayBean {
        public String payType;
        public String gateId;
    }

    public static class PayToolList {
        public String bankName;
        public String gateId;
        public String iconUrl;
        public String iconClass;
        public String payType;
    }
}
