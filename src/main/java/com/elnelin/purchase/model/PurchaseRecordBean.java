/*
 * Holds one page of purchase records: the items, the page count and the isRegular flag, with
 * ListBean for each record.
 */
package com.elnelin.purchase.model;

import java.util.List;

/**
 * A page of goods bought before (regularPurchaseGoods, listPurchaseGoods, listGoodsForGoods).
 * isRegular "1" or "2" tells the mall which hint to show. Gson-mapped.
 */
public class PurchaseRecordBean {

    private String isRegular;
    private int totalPages;
    /**
     * Left null when the reply has no list field, since Gson leaves absent keys at their defaults.
     */
    private List<ListBean> list;

    public String getIsRegular() {
        return isRegular;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goodsId;
        private String goodsImagePath;
        private String goodsInfo;
        private String memberPrice;
        /**
         * These are public fields, read directly (partyName in UserHistoryActivity), unlike the
         * private ones behind getters.
         */
        public String isGradeGoods;
        public String partyName;
        public String promotionId;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImagePath() {
            return goodsImagePath;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public String getMemberPrice() {
            return memberPrice;
        }
    }
}
