package com.elnelin.order.model;

/**
 * Reply of getShoppingCartNum: the number of goods in the cart. Gson-mapped.
 */
public class CartNumBean {
    public int goodsAllCount;
}
