/*
 * Holds one Fragment given at construction and offers it to the graph as the Fragment binding.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragModule {

    private final Fragment mFragment;

    public FragModule(Fragment fragment) {
        mFragment = fragment;
    }

        @Provides
    Fragment provideFragment() {
        return mFragment;
    }
}
