/*
 * Holds the data for one screen as three public, mutable fields: a list of selectable categories,
 * a list of navigation entries, and a page header with a title and a logo. The nested static
 * classes have no behaviour beyond their constructors.
 */
package com.daltatix.home.model;

import java.util.ArrayList;

public class HomeBean {
    public ArrayList<PartCategory> categoryList;

    public static class PartCategory {
        public String id;
        public String name;
        /**
         * Each category keeps its own selection flag, and nothing in this class limits how many in
         * the list can be true at once.
         */
        public boolean isSelected;

        public PartCategory(String id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }
    }

    public ArrayList<Navigation> customNavigationList;

    public static class Navigation {
        public String navigationId;
        public String navigationName;
        public String navigationSort;
        public String navigationProtocol;
        public String imgUrl;
        /**
         * The no-argument constructor leaves every field null until each one is assigned.
         */
        public Navigation() {
        }

        public Navigation(String navigationId, String navigationName, String navigationSort, String navigationProtocol,  String imgUrl) {
            this.navigationId = navigationId;
            this.navigationName = navigationName;
            this.navigationSort = navigationSort;
            this.navigationProtocol = navigationProtocol;
            this.imgUrl = imgUrl;
        }
    }

    public HomePage homePage;

    public static class HomePage {
        public String title;
        public String logo;
    }
}
