package com.elleto.autozibusiness.utils;

/** A tab's title and the count shown as its badge. */
public class TabTitles {

    public String title;
    public int count;

    public TabTitles(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
