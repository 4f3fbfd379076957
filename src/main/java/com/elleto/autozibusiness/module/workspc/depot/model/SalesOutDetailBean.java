/*
 * Holds the goods rows of one sale order to ship as public fields; the list starts empty and each
 * row has a local selection flag.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of a sale order to ship (listMobileSalesOrderDetail).
 */
public class SalesOutDetailBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String orderId;
        public String orderingTime;
        public int goodsType;
        public String brandName;
        public String goodsQuality;
        public String goodsName;
        public String oe;
        public String goodsStyle;
        public String serialNumber;
        /**
         * Both the confirmed and the ordered quantity are strings, kept side by side, so comparing
         * them needs parsing first.
         */
        public String confirmsQuantity;
        public String orderingQuantity;
        public String sumSalesMoney;
        public boolean isChecked;
    }
}
