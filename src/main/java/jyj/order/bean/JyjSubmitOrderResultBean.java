package jyj.order.bean;

import com.google.gson.Gson;

/**
 * Answer of ApiMallOrderCreate. toString gives the JSON that JyjOrderSubmitSuccessActivity reads as
 * "submitOrder" (it takes finalPrice when there is no totalMoney, and then orderHeaderCode).
 */
public class JyjSubmitOrderResultBean {

    public String orderHeaderCode;
    public String settleType;
    public String finalPrice;
    public String lastPayDate;
    public String ordernum;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
