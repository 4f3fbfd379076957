package com.yxim.config.preferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.utils.GsonUtil;

/**
 * The user's IM message notification settings.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_CONFIG = "status_config";

    /** Whether message notifications are on; on until turned off. */
    public static boolean getNotificationToggle() {
        return Preferences.store().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** The saved notification settings, or null when none were saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        return GsonUtil.GsonToBean(Preferences.store().getString(KEY_STATUS_CONFIG, null), StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        Preferences.store().edit().putString(KEY_STATUS_CONFIG, GsonUtil.GsonString(config)).apply();
    }
}
