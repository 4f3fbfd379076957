/*
 * Carries a result that pairs one order with a second order (that order's header id, settle type
 * and amount still to pay) as public strings, with Gson helpers that map null in to null out.
 */
package com.elnelin.order.model;

import android.text.TextUtils;

import com.google.gson.Gson;

public class MixLoanBean {

    /**
     * type : 2
     * orderHeaderId : SYXOF202001050000000202
     * otherOrderHeaderId : HZJOF202001060000000202
     * otherSettleType : 1
     * otherWaitPayAmount : 960.0
     * amount : 134800.0
     * resCode : 00000000
     * resMsg : 成功
     */

    public String type;
    public String orderHeaderId;
    public String otherOrderHeaderId;
    public String otherSettleType;
    public String otherWaitPayAmount;
    public String amount;

    public String resCode;
    public String resMsg;

    public String failureMsg;

    @Override
    public String toString() {
        return toJson(this);
    }

    /**
     * toString passes this, so it never takes the null branch.
     */
    public static String toJson(MixLoanBean mixLoanBean) {
        if (mixLoanBean != null) {
            return new Gson().toJson(mixLoanBean);
        }
        return null;
    }

    /**
     * Null or empty text yields null; malformed text makes Gson throw.
     */
    public static MixLoanBean toBean(String mixLoanBeanStr) {
        if (!TextUtils.isEmpty(mixLoanBeanStr)) {
            return new Gson().fromJson(mixLoanBeanStr, MixLoanBean.class);
        }
        return null;
    }
}
