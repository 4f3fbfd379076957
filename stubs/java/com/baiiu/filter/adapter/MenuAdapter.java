// Stand-in for the DropDownMenu filter library (com.baiiu.filter.adapter.MenuAdapter), written from its callers.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Supplies a DropDownMenu's tabs: their titles and the view each one drops down. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in pixels left free below the dropped-down view of menu position. */
    int getBottomMargin(int position);

    /** The view menu position drops down; parentContainer is the frame that will hold the menus' views. */
    View getView(int position, FrameLayout parentContainer);
}
