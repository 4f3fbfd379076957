/*
 * Keeps the IM account and token in a private preference file named "yxim", opened through the
 * application context so callers need none. Both getters return null until something is saved, and
 * saves use apply, which writes to disk in the background.
 */
package com.yxim.config.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.common.util.YYApplication;

/**
 * The stored IM account and token, for logging in again at start.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        store().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        return store().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        store().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return store().getString(KEY_USER_TOKEN, null);
    }

    /**
     * Package-visible so UserPreferences reads and writes the same file.
     */
    static SharedPreferences store() {
        return YYApplication.getAppContext().getSharedPreferences("yxim", Context.MODE_PRIVATE);
    }
}
