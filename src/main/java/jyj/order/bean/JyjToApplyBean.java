package jyj.order.bean;

/**
 * Answer of ApiMallOrderToApply: what the loan screen shows before applying.
 */
public class JyjToApplyBean {

    public String ordernum;
    public String payMoney;
    public String loanRate;
    public String odRate;
    public String finalPrice;
    public String usableMoney;
    public String totalMoneys;
    public String party_phone;
}
