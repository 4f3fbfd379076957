/*
 * Wraps a list of sellers, each with an id, a name and a mutable selected flag.
 */
package jyj.home.inquiry.model;

import java.util.List;

/**
 * 可报价的供应商
 */
public class SellerBean {

    public List<Seller> list;

    public static class Seller {
        public String id;
        public String name;
        public boolean isSelected;
    }
}
