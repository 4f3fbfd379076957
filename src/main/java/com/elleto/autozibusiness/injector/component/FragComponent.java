package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.Fragment;

import com.elleto.autozibusiness.injector.module.FragModule;

import dagger.Component;

/** The fragment a fragment component builds its objects for. */
@Component(modules = FragModule.class)
public interface FragComponent {

    Fragment getFragment();
}
