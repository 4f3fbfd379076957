package com.elnelin.collection.model;

import java.util.List;

/**
 * A page of favourite stores (favoriteStores), shown by UserFavoriteMainActivity. Gson-mapped.
 */
public class FavoriteStoreBean {
    public int totalPages;
    public List<ListBean> list;

    public static class ListBean {
        public String storeId;
        public String storeName;
        public String storeLogo;
        public String mainProducts;
    }
}
