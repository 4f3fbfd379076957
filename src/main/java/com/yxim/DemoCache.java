package com.yxim;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The chat (IM) account logged in for this run; empty while the IM login hasn't succeeded.
 */
public class DemoCache {

    private static String account = "";

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account == null ? "" : account;
    }

    /** The default message notification settings. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }

    public static void clear() {
        account = "";
    }
}
