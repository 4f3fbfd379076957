package com.elnelin.order.model;

import java.util.List;

/**
 * Reply of cancelOrderHeader: the header's new status and its orders' new status. Gson-mapped;
 * callers read it as JSON, the order entries with capitalised keys.
 */
public class CancelResultBean {

    public String orderHeaderStatus;
    public String orderHeaderStatusName;
    public String cancelFlag;
    public List<SalesOrder> salesOrderList;

    public static class SalesOrder {
        public String OrderId;
        public String OrderStatusName;
        public String OrderStatus;
        public String cancelFlag;
    }
}
