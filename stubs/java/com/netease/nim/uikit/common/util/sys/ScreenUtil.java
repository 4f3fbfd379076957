// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nim.uikit.common.util.sys.ScreenUtil: the height of the system status bar.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;

public class ScreenUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
