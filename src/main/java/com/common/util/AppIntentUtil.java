package com.common.util;

import android.content.Context;
import android.content.Intent;

import base.lib.util.NavigateUtils;

import com.yy.common.util.YYUser;

public class AppIntentUtil {

    /** Opens the dialer with the number filled in. */
    public static void startPhoneDial(Context context, String number) {
        NavigateUtils.startPhoneActivity(number);
    }

    /**
     * Shows the unread count (chat "shortCut_IM" plus pushed messages "shortCut_push", both kept
     * in the user preferences) as the badge on the launcher icon, through the launcher badge
     * broadcast.
     */
    public static void notifyShortCut(Context context) {
        if (context == null) {
            return;
        }
        int count = YYUser.getUserPreferences().getInt("shortCut_IM", 0)
                + YYUser.getUserPreferences().getInt("shortCut_push", 0);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launcher != null && launcher.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }
}
