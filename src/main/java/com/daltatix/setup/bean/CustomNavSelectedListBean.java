package com.daltatix.setup.bean;

/**
 * One chosen home navigation entry, in the order of navigationSort.
 */
public class CustomNavSelectedListBean {
    public String imgUrl;
    public String navigationId;
    public String navigationName;
    public int navigationSort;
}
