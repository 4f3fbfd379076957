/*
 * Holds a credit or loan result as public string fields and converts it to and from JSON with
 * Gson. toJson and toBean both return null for missing input, and toString delegates to toJson.
 * convertBean fills the same fields from a submitted order instead of from a parsed response.
 */
package com.elnelin.order.model;

import android.text.TextUtils;

import com.google.gson.Gson;

public class LoanResultBean {

    /**
     * type : 1
     * tips : 恭喜您授信成功！
     * amount : 47000.0
     * orderId : 19081316432092471
     * resCode : 00000000
     * resMsg : 成功
     */

    public String type;

    public String tips;
    public String amount;
    public String orderId;
    public String resCode;
    public String resMsg;

    public String failureMsg;

    public String title;

    public String payStatusStr;

    public String settleType;

    @Override
    public String toString() {
        return toJson(this);
    }

    public static String toJson(LoanResultBean mLoanResultBean) {
        if (mLoanResultBean != null) {
            return new Gson().toJson(mLoanResultBean);
        }
        return null;
    }

    /**
     * Null or empty text returns null without calling Gson; any other text is parsed, and
     * malformed JSON makes Gson throw.
     */
    public static LoanResultBean toBean(String mLoanResultBeanStr) {
        if (!TextUtils.isEmpty(mLoanResultBeanStr)) {
            return new Gson().fromJson(mLoanResultBeanStr, LoanResultBean.class);
        }
        return null;
    }

    /**
     * The argument must be non-null because its fields are read directly; its header id goes into
     * both orderHeaderId and orderId, and totalMoney becomes amount.
     */
    public void convertBean(SubmitOrderResultBean mSubmitOrderResultBean) {
        this.amount = mSubmitOrderResultBean.totalMoney;
        this.orderHeaderId = mSubmitOrderResultBean.orderHeaderId;
        this.orderId = mSubmitOrderResultBean.orderHeaderId;
        this.tips = mSubmitOrderResultBean.tips;
        this.title = mSubmitOrderResultBean.title;
        this.payStatusStr = mSubmitOrderResultBean.payStatusStr;
        this.settleType = mSubmitOrderResultBean.settleType;
    }

    public String orderHeaderId;
}
