package com.autozi.commonwidget.tabview;

/** Moves a tab bar's selection line. */
public class NavViewUtils {

    public static void startTranslateAnimation(int index, BaseNavView navView) {
        navView.select(index);
        navView.moveIndicator(index, true);
    }
}
