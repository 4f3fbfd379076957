package com.elleto.autozibusiness.module.yxim;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** The business app's view of the chat cache; the chat code is shared with com.yxim. */
public class DemoCache {

    public static void setAccount(String account) {
        com.yxim.DemoCache.setAccount(account);
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return com.yxim.DemoCache.getNotificationConfig();
    }
}
