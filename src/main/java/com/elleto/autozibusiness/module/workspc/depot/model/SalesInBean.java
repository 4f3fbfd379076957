/*
 * Holds one page of direct purchases, one row per buyer, as public fields. The list starts as an
 * empty ArrayList, so a new bean never holds a null list.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of 直营店直采单列表 (listDirectPurchase): one row per buyer.
 */
public class SalesInBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String orderHeaderId;
        public String buyerId;
        public String buyerName;
        public String connector;
        public String mobile;
        public int salesNum;
        public int quantityNum;
    }
}
