package com.common.controller;

import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

/**
 * The member-centre data of the logged-in user (counts, company name, service phone ...), kept as
 * one JSON object in the user preferences, so it goes with the user on logout.
 */
public class UserController {

    private static final String KEY_MEM_CENTER = "myMemCenter";

    /** The value under the key as text; "" when missing. */
    public static String getMyMemCenter(String key) {
        return read().stringForKey(key);
    }

    /** Replaces the whole member-centre data. */
    public static void setMyMemCenter(JSONObject json) {
        YYUser.getUserPreferences().edit().putString(KEY_MEM_CENTER, json == null ? "{}" : json.toString()).apply();
    }

    /** Sets one value of the member-centre data. */
    public static void setMyMemCenter(String key, Object value) {
        JSONObject json = read();
        json.put(key, value == null ? "" : String.valueOf(value));
        setMyMemCenter(json);
    }

    private static JSONObject read() {
        try {
            return new JSONObject(YYUser.getUserPreferences().getString(KEY_MEM_CENTER, "{}"));
        } catch (IllegalArgumentException e) {
            return new JSONObject();
        }
    }
}
