package com.elleto.autozibusiness.module.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of purchase (B2R) orders (listB2rOrder). An Order is also what OrderInfoActivity
 * receives as its "order" extra.
 */
public class OrderBean {
    public List<Order> list;

    public static class Order implements Serializable {
        public String orderStatus;
        public String headId;
        public String orderId;
        public String orderStatusName;
        public String buyerName;
        public String orderTime;
        public String totalMoney;

        public Order() {
        }
    }
}
