/*
 * Models one page of a return-order listing as plain public fields for a JSON deserializer: paging
 * counters, a list of order headers, and inside each header its list of order lines. Nothing here
 * validates or converts values, so amounts, flags and quantities stay as the strings the response
 * sent.
 */
package com.elnelin.order.model;

import java.util.List;

public class ReturnOrderBean {

    /**
     * totalPages : 1
     * curPageNo : 1
     */

    public int totalPages;
    /**
     * These int fields stay 0 when the response omits them, while the string fields stay null.
     */
    public int curPageNo;
    /**
     * May be null when the response has no list, so callers must check before iterating.
     */
    public List<OrderHeaderBean> orderHeaderList;

    public static class OrderHeaderBean {
        /**
         * totalMoney : 754.0
         * orderHeaderDate : 2019-12-16
         * orderHeaderStatus : ORDC
         * orderHeaderStatusName : 等待买家修改
         */

        public String supplierUserId;
        public String supplierName;
        public String totalMoney;
        public String orderHeaderDate;
        public String orderHeaderId;
        public String orderHeaderStatus;
        public String orderHeaderStatusName;
        public String discountMoney;
        public List<OrdersBean> orderList;
        /**
         * Field names with a leading capital, like this one and FsId, match JSON keys only as
         * spelled, since Gson maps by exact field name by default.
         */
        public String Payed;
        public String cancelFlag;
        public String unmannedWarehouse;
        public String deliveryFlag;
        public String proOrderType;
        public String orderId;
        public String receiveFlag;
    }

    public static class OrdersBean {

        public String serialNumber;
        public String availableReturnQuantity;
        public String goodsInfo;
        public String goodsStyle;
        public String brandName;
        public String unitPrice;
        public String orderSum;
        public String sellerStockChangeQuantity;
        public String goodsName;
        public String orderingQuantity;
        public String goodsId;
        public String orderId;
        public String goodsImagePath;
        public String orderStatusName;
        public String isHasChange;
        public String FsId;
        public String originalOrderId;
        public String supplierName;

        public String orderStatus;
        public String totalMoney;
        public String discountAmount;
        public String deliveryFlag;

        public String orderTime;
        public String cancelFlag;
    }
}
