// Plain stand-in for the Pgyer update SDK (not rebuilt; no update service here).
// com.pgyersdk.update.UpdateManagerListener: hears whether an update is available.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public abstract class UpdateManagerListener {

    /** result: the update JSON, e.g. {"data":{"releaseNote":"...","downloadURL":"..."}}. */
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** Hands the download URL to the system (a browser), which downloads the package. */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException | NullPointerException e) {
            android.util.Log.w("PgyUpdate", "cannot open " + downloadUrl);
        }
    }
}
