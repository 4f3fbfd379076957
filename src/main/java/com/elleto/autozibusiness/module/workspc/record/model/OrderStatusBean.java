package com.elleto.autozibusiness.module.workspc.record.model;

/**
 * An order status filter: the code sent to the server and its label.
 */
public class OrderStatusBean {
    public String code;
    public String txt;

    public OrderStatusBean(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }
}
