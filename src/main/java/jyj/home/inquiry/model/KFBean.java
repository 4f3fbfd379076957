/*
 * Single public field holding a group id string.
 */
package jyj.home.inquiry.model;

/**
 * 车型对应的小能客服组
 */
public class KFBean {
    public String xnGroupId;
}
