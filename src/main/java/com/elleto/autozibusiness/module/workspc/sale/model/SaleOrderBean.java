package com.elleto.autozibusiness.module.workspc.sale.model;

import com.elleto.autozibusiness.module.order.model.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of sale/return order headers (listOrder). Each header carries its sub-orders.
 */
public class SaleOrderBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String orderHeaderId;
        public String buyerName;
        public String orderHeaderStatusName;
        public String goodsClass;
        public String goodsQuantity;
        public String totalMoney;
        public String orderTime;
        public List<OrderListBean> orderList = new ArrayList<>();
    }

    public static class OrderListBean {
        public String orderId;
        public String orderStatus;
        public String orderStatusName;
        public String goodsInfo;
        public String orderingQuantity;
        public String totalMoney;
        public String goodsImagePath;
        /** Header id of the parent row, written when the list is built. */
        public String orderHeadId;

        /** The sub-order as the order detail screen takes it. */
        public OrderBean.Order convertOrder() {
            OrderBean.Order order = new OrderBean.Order();
            order.orderId = orderId;
            order.headId = orderHeadId;
            order.orderStatus = orderStatus;
            order.orderStatusName = orderStatusName;
            order.totalMoney = totalMoney;
            return order;
        }
    }
}
