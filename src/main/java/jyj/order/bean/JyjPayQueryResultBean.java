package jyj.order.bean;

import com.google.gson.Gson;

/**
 * Answer of ApiJyjOrderYeePayQuery. toString gives the JSON that JyjOrderSubmitPayResultActivity
 * reads as "PayResult".
 */
public class JyjPayQueryResultBean {

    public String retCode;
    public String msg;
    public String orderNum;
    public String orderHeaderCodes;
    public String totalMoney;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
