package com.elnelin.order.model;

/**
 * Reply of getPayUrl: the page to pay on and the payment's serial number. Gson-mapped.
 */
public class PayDataBean {
    public String payUrl;
    public String paySerNo;
}
