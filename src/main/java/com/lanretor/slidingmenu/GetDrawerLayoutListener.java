package com.lanretor.slidingmenu;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;

import com.lanretor.model.SortBean;

/**
 * A screen with a right-hand filter drawer: the drawer fragments close it, hand back their filter
 * (put on an intent) and the chosen sort.
 */
public interface GetDrawerLayoutListener {
    DrawerLayout getDrawerLayout();

    void loadFilter(Intent data);

    void selectSort(SortBean sortBean);
}
