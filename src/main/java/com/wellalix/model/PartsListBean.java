package com.wellalix.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of parts (sale categories of a car structure or a keyword search).
 */
public class PartsListBean {
    public ArrayList<PartsBean> list;

    public static class PartsBean implements Serializable {
        public String id;
        public String name;
        public String oe;
        public String price;
        /** 0: no goods for this part. */
        public int hasGoods;
        /** Client-side selection state. */
        public boolean isSelected;

        public PartsBean() {
        }
    }
}
