/*
 * Holds the response to submitting an order (header id, tips, title, total money, payment tools
 * and settle type) with Gson helpers that map null or empty input to null.
 * LoanResultBean.convertBean copies its header id, totalMoney, tips, title, payStatusStr and
 * settleType.
 */
package com.elnelin.order.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class SubmitOrderResultBean {

    /**
     * orderHeaderId : SYXOF202007060000000008
     * tips : 恭喜您授信成功！
     * title : 审核
     * totalMoney : 466.61
     * otherHeaderIds :
     * payStatusStr : 审核
     * payToolList : [{"id":"PT0000","isBank":"","payName":"余额支付","payToolCode":"PT0000","sysUse":""}]
     * settleType : PT0000
     */

    public String orderHeaderId;
    public String tips;
    public String title;
    public String totalMoney;
    /**
     * pay and payToolList reuse nested types of PayOrderBean, so their JSON shape must follow that
     * class.
     */
    public PayOrderBean.PayBean pay;
    public String payStatusStr;
    public List<PayOrderBean.PayToolList> payToolList;
    public String settleType;
    public String goodsAllCount;

    @Override
    public String toString() {
        return toJson(this);
    }

    public static String toJson(SubmitOrderResultBean submitOrderResultBean) {
        if (submitOrderResultBean != null) {
            return new Gson().toJson(submitOrderResultBean);
        }
        return null;
    }

    /**
     * Null or empty text returns null; malformed JSON makes Gson throw.
     */
    public static SubmitOrderResultBean toBean(String submitOrderResultBeanStr) {
        if (!TextUtils.isEmpty(submitOrderResultBeanStr)) {
            return new Gson().fromJson(submitOrderResultBeanStr, SubmitOrderResultBean.class);
        }
        return null;
    }

    public String otherHeaderIds;
}
