/*
 * Application base that publishes itself through a static getter, so static helpers such as
 * PreferencesUtils and ToastUtils can get a Context without one being passed. In onCreate it
 * registers lifecycle callbacks that report each activity to ActivityManager: added and made
 * current when created, made current again when resumed, removed when destroyed.
 */
package base.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import base.lib.util.ActivityManager;

/**
 * Base of the app's Application. Holds the instance that the library's static helpers use as
 * their Context, and keeps ActivityManager on the activity in front for every activity.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public BaseApplication() {
        // The instance is also set in the constructor, so getInstance() already works for code
        // that runs after construction but before onCreate.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Created comes before resumed, so a new activity is current even before its first
                // resume.
                ActivityManager.addActivity(activity);
                ActivityManager.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume makes the front activity current again when the user returns to it from a
                // later one.
                ActivityManager.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // ActivityManager then picks the last added activity as current if this one was
                // current.
                ActivityManager.removeActivity(activity);
            }
        });
    }
}
