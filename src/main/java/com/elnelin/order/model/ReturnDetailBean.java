package com.elnelin.order.model;

import java.util.List;

/**
 * 退货单详情
 */
public class ReturnDetailBean {
    /**
     * totalMoney : 1160.0
     * orderStatusName : 已完成
     * orderSum : 1
     * returnOrderId : T02JXS09201912120000000127
     * serialNumber : A68-111 溫度感探頭|IAT
     * giftList : []
     * discountAmount : 0.0
     * originalOrderId : 19121211293582254
     * sellerStockChangeQuantity : 1
     * goodsName : 溫度感探頭
     * carriage : 0.0
     * brandName : IAT
     * note : 测试
     * goodsId : 1436che
     * unitPrice : 1160.0
     * ticketAmt : 0.0
     * orderingQuantity : 1
     * goodsInfo : 5
     * goodsStyle : A68-111
     * orderingTime : 2019-12-12 12:29:00
     * optDesc : 同意退货
     * goodsImagePath : P09/201801/e85f5968-871e-4cc5-9050-b8792e7de3ca.jpg
     */

    public String totalMoney;
    public String orderStatusName;
    public String orderSum;
    public String returnOrderId;
    public String serialNumber;
    /**
     * Money and quantity fields hold decimal text such as "0.0" or "1160.0" and must be parsed
     * before use as numbers.
     */
    public String discountAmount;
    public String originalOrderId;
    public String sellerStockChangeQuantity;
    public String goodsName;
    public String carriage;
    public String brandName;
    public String note;
    public String goodsId;
    public String unitPrice;
    public String ticketAmt;
    public String orderingQuantity;
    public String goodsInfo;
    public String goodsStyle;
    public String orderingTime;
    public String optDesc;
    public String goodsImagePath;
    /**
     * Gson sets this from the JSON "giftList" array, which may be empty ("[]"). If the key is
     * absent, the field stays null, so check both cases.
     */
    public List<GoodsListBean> giftList;

    /**
     * Element type of giftList. Each element holds one gift's name, count and style as strings.
     */
    public static class GoodsListBean {

        /**
         * giftName : 4213421
         */

        public String giftName;
        public String giftNum;
        public String giftStyle;

    }
}
