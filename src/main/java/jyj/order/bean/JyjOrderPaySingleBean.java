package jyj.order.bean;

/**
 * Answer of ApiOrderPaySingle: the code and amount to pay for one unpaid order.
 */
public class JyjOrderPaySingleBean {

    public String orderHeaderCode;
    public String payMoney;
}
