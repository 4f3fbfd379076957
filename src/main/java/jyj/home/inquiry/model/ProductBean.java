/*
 * Wraps a mutable ArrayList of products, each with a category id and a name.
 */
package jyj.home.inquiry.model;

import java.util.ArrayList;

/**
 * 按名称搜索到的配件
 */
public class ProductBean {

    public ArrayList<Product> productList;

    public static class Product {
        public String categoryId;
        public String categoryName;
    }
}
