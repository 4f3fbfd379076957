package com.yy.common.util;

import android.util.Log;

/**
 * 日志: one tag for the app's own log lines.
 */
public class YYLog {

    private static final String TAG = "YY";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
