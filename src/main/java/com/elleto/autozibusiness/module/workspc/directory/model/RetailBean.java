package com.elleto.autozibusiness.module.workspc.directory.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of retail catalogue rows, paged by curPageNo and totalPages. Prices are kept as strings.
 */
public class RetailBean {

    public int curPageNo;
    public int totalPages;
    public List<ListData> list = new ArrayList<>();

    public static class ListData implements Serializable {
        public String id;
        public String goodsName;
        public String salePrice;
        public String nonTaxPrice;
        public String settlePrice;
    }
}
