package com.common.jpush;

import com.yy.common.util.YYApplication;

/**
 * The push alias of this device (the user's token), under which the push service addresses the
 * user. No push service is rebuilt, so the alias is only kept in the app preferences.
 */
public class JPushSetUtil {

    private static final String KEY_ALIAS = "jpush_alias";

    public static void setAlias(String alias) {
        YYApplication.getAppPreferences().edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void clearAlias() {
        YYApplication.getAppPreferences().edit().remove(KEY_ALIAS).apply();
    }
}
