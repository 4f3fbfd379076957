/*
 * Holds the goods rows of one direct purchase as public fields, with creation date, supplier and a
 * local selection flag; the list starts empty.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of a direct purchase to receive (listDirectPurchaseDetail).
 */
public class SalesInDetailBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String salesOrderId;
        public String createDate;
        public String supplierName;
        public int goodsType;
        public String brandName;
        public String goodsQuality;
        public String goodsName;
        public String oe;
        public String goodsStyle;
        public String serialNumber;
        /**
         * Quantity and money arrive as strings, so counting or summing them needs parsing;
         * isChecked starts false on a new row.
         */
        public String orderingQuantity;
        public String totalMoney;
        public boolean isChecked;
    }
}
