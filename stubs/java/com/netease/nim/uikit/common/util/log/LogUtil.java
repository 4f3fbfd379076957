// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nim.uikit.common.util.log.LogUtil: writes to the Android log.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
