package com.yy.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import base.lib.base.BaseApplication;
import base.lib.util.PreferencesUtils;

import com.autozi.autozierp.R;

import io.realm.Realm;

/**
 * The maker's application base: static access to the app context, its preference stores, the
 * Realm cache and the floating chat button.
 */
public class YYApplication extends BaseApplication {

    private static final String FILTER_PREFERENCES = "Filter_Preferences";
    private static FloatView floatView;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }

    public static Context getAppContext() {
        return getInstance();
    }

    /** The app store (settings kept across logins), the same one PreferencesUtils uses. */
    public static SharedPreferences getAppPreferences() {
        return PreferencesUtils.getAppSharedPreferences();
    }

    /** The store of the goods filters the user last chose. */
    public static SharedPreferences getFilterPreferences() {
        return getAppContext().getSharedPreferences(FILTER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static Realm getmRealm() {
        return Realm.getDefaultInstance();
    }

    public static FloatView getFloatView() {
        if (floatView == null) {
            floatView = new FloatView(getAppContext());
        }
        return floatView;
    }

    /**
     * The floating chat button over every screen. It shows only when the app may draw over other
     * apps; otherwise show() does nothing.
     */
    public static class FloatView extends TextView {

        private boolean shown;

        FloatView(Context context) {
            super(context);
            setText(R.string.yy_float_chat);
            setTextColor(0xFFFFFFFF);
            setBackgroundResource(R.drawable.yy_float_bg);
            setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        public void show() {
            if (shown || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !Settings.canDrawOverlays(getContext())) {
                return;
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windowManager().addView(this, lp);
            shown = true;
        }

        public void hide() {
            if (shown) {
                windowManager().removeView(this);
                shown = false;
            }
        }

        private WindowManager windowManager() {
            return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
    }
}
