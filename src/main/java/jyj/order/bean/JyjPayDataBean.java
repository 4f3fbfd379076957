package jyj.order.bean;

/**
 * Answer of ApiJyjOrderYeePay: the pay page to open and the code to query the result with.
 */
public class JyjPayDataBean {

    public String payurl;
    public String payCode;
}
