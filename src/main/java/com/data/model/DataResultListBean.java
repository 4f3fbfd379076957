package com.data.model;

/**
 * Reply of the car data lookups (carDataList, dataReplace);
 * only the brand entry type is used by the app.
 */
public class DataResultListBean {
    public static class BrandListBean {
        public String id;
        public String name;
    }
}
