package com.lanretor.model;

import java.util.ArrayList;

/**
 * Reply of listSecondWearingCategory: the left menu of the maintenance parts list.
 */
public class WearingCategoryListBean {
    public ArrayList<WearingCategoryBean> list;

    public static class WearingCategoryBean {
        public String id;
        public String name;
        public String imagePath;

        public WearingCategoryBean() {
        }
    }
}
