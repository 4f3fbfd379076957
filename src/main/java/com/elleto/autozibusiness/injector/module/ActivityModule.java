/*
 * Supplies the activity passed in at construction to a Dagger graph, typed as a FragmentActivity.
 */
package com.elleto.autozibusiness.injector.module;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

        /**
         * The activity must be a FragmentActivity, or this cast throws ClassCastException.
         */
        @Provides
    FragmentActivity provideActivity() {
        return (FragmentActivity) mActivity;
    }
}
