package com;

import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The web pages' cache (pages, images and stored page data of the mall's web screens).
 */
public class CacheUtils {

    public static void clear(Context context) {
        new WebView(context).clearCache(true);
        WebStorage.getInstance().deleteAllData();
    }
}
