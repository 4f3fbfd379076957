package com.lanretor.model;

/**
 * Reply of shoppingCartGoodsNum; no field of it is read.
 */
public class CartGoodsNumBean {
}
