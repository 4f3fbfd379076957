package com.utils;

import com.google.gson.Gson;

/**
 * Beans to JSON text and back with one shared Gson.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /** A null or empty text gives null. */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }
}
