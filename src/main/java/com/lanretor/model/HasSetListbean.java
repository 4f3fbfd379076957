package com.lanretor.model;

import java.util.List;

/**
 * Reply of MAutoziGoodsGetThisGoodsSet (获取可凑单商品): the goods sold in a set with the given goods.
 */
public class HasSetListbean {

    public List<GoodsBean> goodsList;

    public static class GoodsBean {
        public String goodsName;
        public String goodsImagePath;
        public String goodsPrice;
    }
}
