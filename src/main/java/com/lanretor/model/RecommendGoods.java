package com.lanretor.model;

import java.util.ArrayList;

/**
 * The recommended goods inside the goods detail JSON.
 */
public class RecommendGoods {
    public ArrayList<RecommendGoodsList> recommendGoodsList;

    public static class RecommendGoodsList {
        public String goodsId;
        public String largeImagePath;
        public String goodsInfo;
        public String memberPrice;
    }
}
