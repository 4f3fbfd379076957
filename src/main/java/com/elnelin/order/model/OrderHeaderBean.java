package com.elnelin.order.model;

import java.util.List;

/**
 * Reply of orderHeaderView: the order header asked for, with its goods orders. Gson-mapped.
 */
public class OrderHeaderBean {
    public List<Header> list;

    public static class Header {
        public String orderHeaderId;
        public String orderTime;
        public String totalMoney;
        public List<Order> orderList;
    }

    public static class Order {
        public String orderId;
        public String orderStatusName;
        public String goodsInfo;
        public String unitPrice;
        public String orderingQuantity;
        public String totalMoney;
    }
}
