/*
 * Plain data holders for one inquiry's detail: the inquiry's own fields, its parts in infoMoreList
 * and each part's quotes in quoteGoodsList. All fields are public, and most are text, counts and
 * times included. InfoMore can also serve as a fitting list entry, where its productName is the
 * row label.
 */
package jyj.user.inquiry.info.model;

import java.util.ArrayList;

/**
 * Answer of askOrderDetail: one inquiry with its parts (infoMoreList) and their quotes.
 */
public class AskOrderInfoBean {

    public String carModelName;
    public String carModelId;
    public String carLogoUlr;
    public String vin;
    public String askOrderId;
    public String needInvoice;
    public String createTime;
    public String goodsQuantity;
    public String goodsType;
    public String boxType;
    public String productsType;
    public String allCount;
    public String status;
    public String statusName;
    public boolean isCancel;
    public String seconds;
    public String askType;
    /**
     * Each element is an InfoMore, which implements the fitting list's entry type, so the parts
     * can be handed to that list.
     */
    public ArrayList<InfoMore> infoMoreList;

    /**
     * One inquired part.
     */
    public static class InfoMore implements AskListInterface {

        public ArrayList<QuoteGoods> quoteGoodsList;
        public String amount;
        public String oem;
        public String note;
        public String productName;
        public String askImage1;
        public String askImage2;
        public String askImage3;

        @Override
        public String getListName() {
            // Returns productName as it is, so a part without a name gives a null label.
            return productName;
        }
    }

    /**
     * One quote for a part.
     */
    public static class QuoteGoods {

        public String amount;
        public String price;
        public String priceStr;
        public String typeStr;
        public String areaName;
        public String note;
        public String arriveDay;
        public String channelName;
        public String supplierName;
        public String askImage1;
        public String askImage2;
        public String askImage3;
        public String sendFlag;
        public String orderId;
        public String goodsSource;
        public String goodsSourceName;
        public String goodsInfo;
        /**
         * The only quote field kept as a boolean rather than as text.
         */
        public boolean isChecked;
        public String userName;
        public String quoteGoodsId;
        public String goodsId;
    }
}
