/*
 * Holds one page of sale orders waiting to ship, one row per buyer, as public fields. Unlike the
 * other list beans, each row also carries the order address; the list starts empty.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of 待发货的销售单列表 (listMobileSalesOrder): one row per buyer.
 */
public class SalesOutBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String orderHeaderId;
        public String buyerId;
        public String buyerName;
        public String connector;
        public String mobile;
        public String orderAddress;
        public int salesNum;
        public int quantityNum;
    }
}
