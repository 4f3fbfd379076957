package com.elnelin.collection.model;

import java.util.List;

/**
 * A page of favourite goods (favoriteGoods), shown by UserFavoriteMainActivity. Gson-mapped.
 */
public class FavoriteGoodBean {
    public int totalPages;
    public List<ListBean> list;

    public static class ListBean {
        public String goodsId;
        public String goodsImagePath;
        public String goodsInfo;
        public String memberPrice;
        public String partyName;
    }
}
