/*
 * Holds goods in two places, a flat list and a nested Rows object with its own list. Each Goods
 * carries its source, its prices, its cycle ranges and an optional promotion.
 */
package jyj.home.inquiry.model;

import java.util.List;

/**
 * 配件对应的在售商品
 */
public class JyjGoodsBean {

    public Rows rows;
    public List<Goods> list;

    public static class Rows {
        public List<Goods> goodsResp;
    }

    public static class Goods {
        public String id;
        /** 1 商城, 2/3 淘优配, 11 ... */
        public String goodsSource;
        public String goodsSourceName;
        public String goodsInfo;
        public String arrive;
        public String memberPrice;
        public String prices;
        public String prodId;
        /**
         * The cycle bounds are strings, so they must be parsed before any comparison.
         */
        public String minProCycle;
        public String maxProCycle;
        public String minArrivalCycle;
        public String maxArrivalCycle;
        public PromotionBean.Promotion promotion;
    }
}
