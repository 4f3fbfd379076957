package com.elleto.autozibusiness.module.workspc.sale.model;

import com.elleto.autozibusiness.module.order.model.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order header with its sub-orders and the warehouses that stock them (orderHeaderView).
 */
public class SecondOrderBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String buyerName;
        public String orderHeaderId;
        public String orderTime;
        public String accountsDue;
        public String advancesReceived;
        public String accountsPrice;
        public String totalMoney;
        /** Arrives as a warehouse id; the detail screen replaces it with the name. */
        public String defaultWarehouse;
        public String warehouseId;
        public String availableStock;
        public String proOrderType;
        public ArrayList<GgcStockBean> stockList = new ArrayList<>();
        public List<OrderListBean> orderList = new ArrayList<>();
    }

    public static class OrderListBean {
        public String orderId;
        public String orderStatus;
        public String orderStatusName;
        public String goodsInfo;
        public String goodsInfos;
        public String orderingQuantity;
        public String unitPrice;
        public String totalMoney;
        public String goodsImagePath;
        public String defaultWarehouse;
        public String warehouseId;
        public String availableStock;
        public ArrayList<GgcStockBean> stockList = new ArrayList<>();
        public String settleTypeStr;
        public String payStatusStr;
        public boolean isChecked;
        public boolean selectAble = true;
        public boolean returnOrderChangeWarehouse;
        public boolean changeConfirmQuantityFlag;
        public int operateCount;
        public String proOrderType;

        /** The sub-order as the order detail screen takes it, under the given header id. */
        public OrderBean.Order convertOrder(String headId) {
            OrderBean.Order order = new OrderBean.Order();
            order.orderId = orderId;
            order.headId = headId;
            order.orderStatus = orderStatus;
            order.orderStatusName = orderStatusName;
            order.totalMoney = totalMoney;
            return order;
        }
    }

    /** A warehouse and its available stock of one goods. */
    public static class GgcStockBean {
        public String wareHouseId;
        public String wareHouseName;
        public String availableStock;
    }
}
