package com.elnelin.order.model;

/**
 * Reply of mixedBatchApplyLoan: the loan part of a mixed payment and the other order paid
 * another way. Gson-mapped.
 */
public class MixBatchBean {
    public String orderHeaderId;
    public String waitPayAmount;
    public String mobile;
    public String otherOrderHeaderId;
    public String otherSettleType;
    public String otherWaitPayAmount;
}
