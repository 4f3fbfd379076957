package com.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /** The app's version code; 0 when it can't be read. */
    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
