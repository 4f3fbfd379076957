package com.data.model;

import java.util.List;

/**
 * Part categories of one level; a group's children are filled in when it is first opened.
 */
public class CategoryListBean {
    public List<CategoryBean> categoryList;

    public static class CategoryBean {
        public String id;
        public String name;
        public String imgPath;
        public String productId;
        public List<CategoryBean> categoryList;
    }
}
