/*
 * Holds the counts shown in the user summary. They are read only through getters, because the
 * fields are private and Gson fills them by reflection.
 */
package com.elnelin.useraddress.model;

/**
 * Reply of shoppingRelated: the counts of the user summary. Gson-mapped.
 */
public class ShoppingRelatedBean {
    /**
     * All counts are Strings, so callers show them as text or parse them, and a field missing from
     * the reply reads as null.
     */
    private String newMessageNum;
    private String couponNum;
    private String favoritesNum;
    private String purchaseGoodsNum;
    private String integral;
    private String v2bintegral;
    private String goodsFavouritesNum;
    private String shopsFavouritesNum;

    public String getNewMessageNum() {
        return newMessageNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getFavoritesNum() {
        return favoritesNum;
    }

    public String getPurchaseGoodsNum() {
        return purchaseGoodsNum;
    }

    public String getIntegral() {
        return integral;
    }

    public String getV2bintegral() {
        return v2bintegral;
    }

    public String getGoodsFavouritesNum() {
        return goodsFavouritesNum;
    }

    public String getShopsFavouritesNum() {
        return shopsFavouritesNum;
    }
}
