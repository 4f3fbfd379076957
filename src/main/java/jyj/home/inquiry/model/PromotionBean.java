/*
 * Wraps a list of promotions, each carrying its types as a single string.
 */
package jyj.home.inquiry.model;

import java.util.List;

/**
 * 商品的促销活动
 */
public class PromotionBean {

    public List<Promotion> proList;

    public static class Promotion {
        /** 促销类型，逗号分隔 */
        public String promotions;
    }
}
