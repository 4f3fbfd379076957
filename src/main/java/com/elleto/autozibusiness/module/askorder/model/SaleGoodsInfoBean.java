package com.elleto.autozibusiness.module.askorder.model;

/**
 * Reply of a RequestApi call (在售商品信息). No screen of the app reads its content.
 */
public class SaleGoodsInfoBean {
}
