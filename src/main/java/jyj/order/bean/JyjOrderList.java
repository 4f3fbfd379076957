/*
 * Holds one page of an order list as read from a server response: paging counters plus OrderBean
 * headers, each carrying its ChildOrderBean items, which OrderGoodsAdapter displays. Both nested
 * beans are Serializable, so they can be put into intents or bundles. OrderBean prints itself as
 * Gson JSON through toString.
 */
package jyj.order.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class JyjOrderList{

    public int totalCount;
    public int pageSize;
    public int totalPages;
    public int curPageNo;
    public List<OrderBean> list;

    public static class OrderBean implements Serializable{

        public String id;
        public String code;
        public String shippingType;
        public String shippingTypeText;
        public String settleType;
        public String settleTypeText;
        public String orderStatus;
        public String orderStatusText;
        public String payStatus;
        public String payStatusText;
        public String delflag;
        /**
         * Money, status codes and quantities are kept as strings, so consumers format them
         * directly without parsing numbers.
         */
        public String totalMoney;
        public String deliveryFee;
        public String customer;
        public String orderAddress;
        public String customerPostCode;
        public String customerTel;
        public String createTime;
        public long lastPayDate;
        public List<JyjOrderList.ChildOrderBean> orders;

        @Override
        public String toString() {
            return toJson(this);
        }

        /**
         * Returns null, not the string "null", for a null entity; toString always passes a
         * non-null this.
         */
        public static String toJson(OrderBean entity) {
            return entity == null ? null : new Gson().toJson(entity);
        }
    }

    public static class ChildOrderBean implements Serializable{

        public String id;
        public String code;
        public String orderCode;
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        public String orderStatus;
        public String orderStatusText;
        public String orderingQuantity;
        public String availableReturnQuantity;
        public String unitPrice;
        public String productTypeText;

    }


}
