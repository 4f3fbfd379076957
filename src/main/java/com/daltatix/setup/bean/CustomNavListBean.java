package com.daltatix.setup.bean;

import java.util.List;

/**
 * Reply of customNavigationList: every navigation entry that can be put on the home grid.
 */
public class CustomNavListBean {
    public List<CustomNavigationListBean> customNavigationList;

    public static class CustomNavigationListBean {
        public String navigationId;
        public String navigationName;
        public String imgUrl;
        /** true when the entry is among the chosen ones. */
        public boolean flag;
    }
}
