/*
 * Holds the loan-page data read only through getters, with amounts, dates and rates kept as the
 * server's text and no parsing here.
 */
package com.elnelin.order.model;

/**
 * Reply of applyLoan / batchApplyLoan: the order and the credit line shown on the loan page.
 * Gson-mapped. isAdmin 0 hides the SMS code row.
 */
public class LzLoanBean {
    /**
     * Gson fills these private fields directly, so the class needs no setters.
     */
    private String orderHeaderId;
    private String waitPayAmount;
    private String orderHeaderDate;
    private String billDate;
    private String nextBillDate;
    private String loanRate;
    private String odRate;
    private String availableCredit;
    private String totalCredit;
    private String mobile;
    /**
     * A reply without this key leaves the field at its default of 0.
     */
    private int isAdmin;

    public String getOrderHeaderId() {
        return orderHeaderId;
    }

    public String getWaitPayAmount() {
        return waitPayAmount;
    }

    public String getOrderHeaderDate() {
        return orderHeaderDate;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getNextBillDate() {
        return nextBillDate;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public String getOdRate() {
        return odRate;
    }

    public String getAvailableCredit() {
        return availableCredit;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsAdmin() {
        return isAdmin;
    }
}
