package base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.lib.base.BaseApplication;

/**
 * Starts screens from the activity in front (ActivityManager.getActivity()).
 */
public class NavigateUtils {

    public static final String LOGIN_ACTIVITY = "com.elleto.autozibusiness.module.user.login.view.LoginActivity";
    public static final String HOME_ACTIVITY = "com.elleto.autozibusiness.module.home.view.HomeActivity";
    /** Tab index of the mall in the home screen's bottom bar. */
    public static final int HOME_TAB_MALL = 1;

    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public static void startActivity(Class<?> cls, Bundle bundle) {
        Context context = context();
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public static void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Activity activity = ActivityManager.getActivity();
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForAction(String action) {
        start(context(), new Intent(action));
    }

    /**
     * Opens the login screen. After logging in, the home screen is opened anew.
     */
    public static void startLoginActivity(Activity activity) {
        PreferencesUtils.saveUserBoolean("is_back", false);
        activity.startActivity(new Intent().setClassName(activity, LOGIN_ACTIVITY));
    }

    /**
     * Opens the login screen. After logging in, it just closes and the current screen returns.
     */
    public static void startLoginActivity_Back() {
        PreferencesUtils.saveUserBoolean("is_back", true);
        Context context = context();
        start(context, new Intent().setClassName(context, LOGIN_ACTIVITY));
    }

    /**
     * Brings the home screen to the front on the given bottom tab.
     */
    public static void startHomeActivity(int index) {
        Context context = context();
        Intent intent = new Intent().setClassName(context, HOME_ACTIVITY);
        intent.putExtra("index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void startMallActivity() {
        startHomeActivity(HOME_TAB_MALL);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void startPhoneActivity(String phone) {
        start(context(), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static Context context() {
        Activity activity = ActivityManager.getActivity();
        return activity != null ? activity : BaseApplication.getInstance();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
