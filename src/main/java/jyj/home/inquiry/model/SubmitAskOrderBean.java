/*
 * Single-field holder for the id of a submitted ask order.
 */
package jyj.home.inquiry.model;

/**
 * 提交询价单的结果
 */
public class SubmitAskOrderBean {
    public String askOrderId;
}
