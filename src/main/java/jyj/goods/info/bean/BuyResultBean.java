/*
 * Data holder for order confirmation, all public fields: default address, settlement options,
 * goods grouped by seller, invoice types, and order totals kept as strings.
 */
package jyj.goods.info.bean;

import java.util.List;

/**
 * 确认订单（直接购买/进货单结算）的数据
 */
public class BuyResultBean {

    public DefaultAddress defaultAddress;
    public List<SettleList> settleList;
    /**
     * Same seller-and-goods grouping as the cart list, with area and invoice text added per item.
     */
    public List<ShoppingCartsBean> shoppingCarts;
    public List<InvoiceTag> invoiceTagList;
    public String orderTag;
    public String goodsIds;
    public String totalQuantity;
    public String totalPrice;

    public static class DefaultAddress {
        public String id;
        public String consignee;
        public String tel;
        public String address;
    }

    /** 结算方式 */
    public static class SettleList {
        public String name;
        public String code;
        public String defaultType;

        /**
         * Returns name, so a widget that shows items by toString shows the settlement name, or
         * "null" when name is unset.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public static class ShoppingCartsBean {
        public String sellerName;
        public List<ListBean> list;

        public static class ListBean {
            public String goodsId;
            public String goodsName;
            public String productTypeText;
            public String areaName;
            public String invoiceTagText;
            public String unitPrice;
            public String orderingQuantity;
            public String goodsImgPath;
        }
    }

    /** 发票类型 */
    public static class InvoiceTag {
        public String code;
        public String text;
    }
}
