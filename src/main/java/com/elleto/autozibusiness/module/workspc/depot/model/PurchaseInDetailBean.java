/*
 * Holds the goods rows of one returned order as public fields. The list starts empty, and each row
 * pairs reply fields with a local checkbox flag.
 */
package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of a returned order to receive (listMobileReturnOrderDetail); normal counts the
 * undamaged items.
 */
public class PurchaseInDetailBean {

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
        public int orderingQuantity;
        public int normal;
        public String sumSalesMoney;
        /**
         * Holds the row's selection on screen; a new row starts unchecked because a boolean field
         * defaults to false.
         */
        public boolean isChecked;
    }
}
