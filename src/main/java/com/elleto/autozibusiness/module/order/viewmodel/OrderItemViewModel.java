/*
 * Builds the list rows for purchase orders and opens an order's detail on tap. getList wraps each
 * OrderBean.Order together with the owning OrderViewModel, the request API and the list's order
 * type. The constructor copies the order's number, status name, buyer, time and total into
 * observable fields for item binding. itemCommand, bound in the layout, calls openDetail, which
 * passes the stored Order and the type on to OrderInfoActivity.
 */
package com.elleto.autozibusiness.module.order.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;

import base.lib.util.NavigateUtils;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * One purchase order row (item_order_header). A tap opens the order's detail.
 */
public class OrderItemViewModel {

    public ObservableField<String> orderId = new ObservableField<>("");
    public ObservableField<String> status = new ObservableField<>("");
    public ObservableField<String> buyerName = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> money = new ObservableField<>("");
    /**
     * openDetail reads mOrder and mOrderType, which the constructor sets. The command must not run
     * before construction ends, or it would put nulls into the bundle.
     */
    public ReplyCommand itemCommand = new ReplyCommand(this::openDetail);

    private OrderViewModel mOrderViewModel;
    private RequestApi mRequestApi;
    private OrderBean.Order mOrder;
    private String mOrderType;

    public OrderItemViewModel(OrderViewModel orderViewModel, RequestApi requestApi, OrderBean.Order order, String orderType) {
        this.mOrderViewModel = orderViewModel;
        this.mRequestApi = requestApi;
        this.mOrder = order;
        this.mOrderType = orderType;
        // Copied once. A null order throws NullPointerException, and the total is shown as the
        // string the server sent, without formatting.
        orderId.set(order.orderId);
        status.set(order.orderStatusName);
        buyerName.set(order.buyerName);
        time.set(order.orderTime);
        money.set(order.totalMoney);
    }

    /**
     * One item per order, in list order; a reply without a list gives an empty list.
     */
    public static List<OrderItemViewModel> getList(OrderViewModel orderViewModel, RequestApi requestApi, OrderBean orderBean, String orderType) {
        List<OrderItemViewModel> list = new ArrayList<>();
        // A null reply and a null list both give an empty list, never null.
        if (orderBean != null && orderBean.list != null) {
            for (OrderBean.Order order : orderBean.list) {
                list.add(new OrderItemViewModel(orderViewModel, requestApi, order, orderType));
            }
        }
        return list;
    }

    /**
     * Opens OrderInfoActivity with this order; the list's order type picks its title.
     */
    void openDetail() {
        Bundle bundle = new Bundle();
        // The whole Order goes in as a Serializable extra, so OrderBean.Order must stay
        // Serializable, together with every field type it holds.
        bundle.putSerializable("order", mOrder);
        bundle.putString("orderType", mOrderType);
        NavigateUtils.startActivity(OrderInfoActivity.class, bundle);
    }
}
