package com.yy.common.util;

import android.util.Log;

/**
 * 异常处理: a caught exception is logged with its stack trace and the app goes on.
 */
public class YYExceptionHandler {

    public static void handle(Throwable e) {
        Log.e("YY", "handled exception", e);
    }
}
