/*
 * Holds the goods rows of one purchase return as public fields, each row with its supplier and a
 * local selection flag; the list starts empty.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of a purchase return to send back (directPurchaseDetailReturn).
 */
public class PurchaseOutDetailBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String supplierName;
        public String salesOrderId;
        public int goodsType;
        public String brandName;
        public String goodsQuality;
        public String goodsName;
        public String oe;
        public String goodsStyle;
        public String serialNumber;
        /**
         * Quantity and total money are strings here, unlike the int quantity in
         * PurchaseInDetailBean, so any arithmetic on them needs parsing first.
         */
        public String orderingQuantity;
        public String totalMoney;
        public boolean isChecked;
    }
}
