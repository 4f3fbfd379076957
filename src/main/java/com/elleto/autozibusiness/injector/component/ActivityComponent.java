package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.FragmentActivity;

import com.elleto.autozibusiness.injector.module.ActivityModule;

import dagger.Component;

/** The activity a screen component builds its objects for. */
@Component(modules = ActivityModule.class)
public interface ActivityComponent {

    FragmentActivity getActivity();
}
