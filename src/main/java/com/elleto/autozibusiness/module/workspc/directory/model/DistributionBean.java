/*
 * One page of distribution rows. ListData is Serializable so a row can be put into the edit
 * dialog's arguments Bundle, and its prices are kept as strings.
 */
package com.elleto.autozibusiness.module.workspc.directory.model;

import java.io.Serializable;
import java.util.List;

public class DistributionBean {

    public int pageNo;
    public int totalPages;
    public List<ListData> list;

    public static class ListData implements Serializable {

        public String id;
        public String goodsName;
        public String distributionPrice;
        public String distributionSettlePrice;
        public String storePrice;
    }
}
