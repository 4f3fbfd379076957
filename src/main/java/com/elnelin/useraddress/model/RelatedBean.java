package com.elnelin.useraddress.model;

/**
 * Reply of tradeRelated: the badge counts of unpaid orders and orders to receive. Gson-mapped.
 */
public class RelatedBean {
    private String waitPayOrderNum;
    private String waitRecOrderNum;

    public String getWaitPayOrderNum() {
        return waitPayOrderNum;
    }

    public String getWaitRecOrderNum() {
        return waitRecOrderNum;
    }
}
