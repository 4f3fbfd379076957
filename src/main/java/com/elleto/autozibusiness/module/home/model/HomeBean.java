/*
 * Holds home-screen counters as strings, one for each pending order or inquiry category.
 */
package com.elleto.autozibusiness.module.home.model;

public class HomeBean {
    public String confirmOrderCount; //配货通知，待确认订单
    public String confirmReorderCount;//补货通知，待确认退货
    public String toAskPriceCount; //新的询价数
    public String toSendOrderCount; //待发货
    public String toReceiveOrderCount; //未收到货
}
