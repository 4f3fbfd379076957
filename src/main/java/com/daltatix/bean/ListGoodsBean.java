package com.daltatix.bean;

/**
 * One goods row of a brand area list.
 */
public class ListGoodsBean {
    public String imagePath;
    public String goodsInfo;
    public String oe;
    public String memberPrice;
}
