/*
 * Passes the notification toggle and the StatusBarNotificationConfig reads and writes straight to
 * the com.yxim class of the same name, so callers here see the same values as the shared chat
 * code.
 */
package com.elleto.autozibusiness.module.yxim.config.preferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** The user's chat notification settings (see com.yxim.config.preferences.UserPreferences). */
public class UserPreferences {

    public static boolean getNotificationToggle() {
        return com.yxim.config.preferences.UserPreferences.getNotificationToggle();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return com.yxim.config.preferences.UserPreferences.getStatusConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        com.yxim.config.preferences.UserPreferences.setStatusConfig(config);
    }
}
