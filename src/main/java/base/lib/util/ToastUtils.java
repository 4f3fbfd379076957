/*
 * Shows short toasts through the application context, so no activity is needed.
 */
package base.lib.util;

import android.widget.Toast;

import base.lib.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
