package com.elnelin.order.model;

/**
 * Reply of cancelOrder / cancelOrders. Callers read nothing from it.
 */
public class CancelOrderResultBean {
}
