package com.utils;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class BaseLog {

    private static final String TAG = "BaseLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
