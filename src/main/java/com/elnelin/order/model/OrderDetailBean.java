/*
 * Carries one order's detail fields as public strings, plus its gifts as name and count pairs.
 */
package com.elnelin.order.model;

import java.util.List;

/**
 * Reply of orderDetails / B2RorderDetails. Gson-mapped; the detail pages read it as JSON by
 * these keys.
 */
public class OrderDetailBean {
    public String orderId;
    public String orderStatusName;
    public String payMoney;
    public String totalMoney;
    public String goodsId;
    public String goodsImagePath;
    public String goodsImage;
    public String goodsInfo;
    public String goodsName;
    public String goodsStyle;
    public String goodsUnit;
    public String brandName;
    public String serialNumber;
    public String discountAmount;
    public String unitPrice;
    /**
     * Quantities and money arrive as text, so any arithmetic needs the caller to parse them first.
     */
    public String orderingQuantity;
    public String orderingTime;
    public String receiveFlag;
    public String customerName;
    public String customerPhone;
    public String receiveAddress;
    public String settleType;
    public String shippingType;
    public String promotions;
    public String supplierName;
    public String ticketAmt;
    public String deliveryFee;
    public String optDesc;
    /**
     * Stays null when the reply has no gift key, so readers check it before looping.
     */
    public List<Gift> giftList;

    public static class Gift {
        public String giftName;
        public String giftNum;
    }
}
