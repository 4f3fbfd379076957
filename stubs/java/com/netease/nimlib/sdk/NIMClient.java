// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nimlib.sdk.NIMClient: keeps the notification settings it is given; shows no notification.
package com.netease.nimlib.sdk;

public class NIMClient {

    private static boolean notificationOn;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }
}
