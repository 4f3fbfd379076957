package com.elleto.autozibusiness.module.workspc.depot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The warehouses of the shop (getGgcWareHouse) with their waiting purchase and return counts.
 */
public class WareHouseBean {

    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String wareHouseId;
        public String wareHouseName;
        /** "Y" when the warehouse has orders waiting. */
        public String status;
        public int purchaseOrderNum;
        public int salesReturnNum;
    }
}
