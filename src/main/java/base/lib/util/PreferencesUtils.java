/*
 * Static access to two private SharedPreferences files through the application instance: an app
 * file for settings and a user file for per-login values. Each save commits at once on the calling
 * thread, so a following read sees the new value. Calls rely on BaseApplication.getInstance()
 * being set.
 */
package base.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import base.lib.base.BaseApplication;

/**
 * Two stores: the app store keeps settings across logins, the user store holds the logged-in
 * user's values and is emptied by clearUser() on logout.
 */
public class PreferencesUtils {

    public static final String APP_PREFERENCES = "AutoZi_Preferences";
    public static final String USER_PREFERENCES = "User_Preferences";

    public static SharedPreferences getAppSharedPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserSharedPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "", not null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getAppSharedPreferences().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // commit writes to disk before it returns; its success flag is not passed on.
        getAppSharedPreferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getAppSharedPreferences().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getAppSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static String getUserString(String key, String defValue) {
        return getUserSharedPreferences().getString(key, defValue);
    }

    /**
     * User keys live in a separate file from app keys, so the same key name can hold different
     * values in each.
     */
    public static void saveUserString(String key, String value) {
        getUserSharedPreferences().edit().putString(key, value).commit();
    }

    public static boolean getUserBoolean(String key, boolean defValue) {
        return getUserSharedPreferences().getBoolean(key, defValue);
    }

    public static void saveUserBoolean(String key, boolean value) {
        getUserSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static void clearUser() {
        // Removes every key in the user file; the app file is untouched.
        getUserSharedPreferences().edit().clear().commit();
    }
}
