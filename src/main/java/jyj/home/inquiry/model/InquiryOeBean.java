/*
 * Single public field holding one OE number as a string.
 */
package jyj.home.inquiry.model;

/**
 * 配件对应的OE号
 */
public class InquiryOeBean {
    public String oe;
}
