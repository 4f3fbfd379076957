package com.daltatix.setup.bean;

import java.util.List;

/**
 * Reply of myCustomNavigation: the user's chosen home navigation entries.
 */
public class NavigationCustomBean {
    public List<CustomNavSelectedListBean> customNavigationList;
}
