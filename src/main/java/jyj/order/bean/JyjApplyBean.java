package jyj.order.bean;

import com.google.gson.Gson;

/**
 * Answer of ApiMallOrderApply. toString gives the JSON that the result screens read as "PayResult".
 */
public class JyjApplyBean {

    public String retCode;
    public String msg;
    public String orderNum;
    public String orderHeaderCodes;
    public String totalMoney;
    public String createDate;
    public String billDate;
    public String repayDate;
    public String loanRate;
    public String odRate;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
