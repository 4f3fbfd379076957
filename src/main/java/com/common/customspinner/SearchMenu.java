package com.common.customspinner;

import android.content.Context;

import com.autozi.commonwidget.PopMenu;

/**
 * The search-mode menu under the search box (关键字 / VIN / OE); a PopMenu.
 */
public class SearchMenu extends PopMenu {

    public SearchMenu(Context context) {
        super(context);
    }
}
