package com.autozi.commonwidget.tabview;

import android.view.View;

/** Clicks on the tab bar's left button and right buttons. */
public interface OnClickTabBarListener {
    void onLeftClick(View view);

    void onRightLeftClick(View view);

    void onRightClick(View view);
}
