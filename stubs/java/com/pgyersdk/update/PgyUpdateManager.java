// Plain stand-in for the Pgyer update SDK (not rebuilt; no update service here).
// com.pgyersdk.update.PgyUpdateManager: the "available update" is the JSON held by the system property
// "pgyer.update.json", or else by the stored setting "update_json" in the shared preferences file
// "pgyer_update". With one, register calls onUpdateAvailable(json); without, onNoUpdateAvailable().
// The call comes on the main thread after register returns.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PgyUpdateManager {

    private static final String PROPERTY = "pgyer.update.json";
    private static final String PREFS = "pgyer_update";
    private static final String KEY = "update_json";

    public static void register(Activity activity, final UpdateManagerListener listener) {
        String json = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(json)) {
            json = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        }
        final String update = json;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(update)) {
                listener.onNoUpdateAvailable();
            } else {
                listener.onUpdateAvailable(update);
            }
        });
    }
}
