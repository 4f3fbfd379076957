package com.elleto.autozibusiness.app;

import com.elleto.autozibusiness.injector.component.AppComponent;
import com.elleto.autozibusiness.injector.component.DaggerAppComponent;
import com.yy.common.util.YYApplication;

/**
 * The business app's Application: the maker's YYApplication (app context, preference stores) and
 * the AppComponent every screen component depends on.
 */
public class App extends YYApplication {
    private static App instance;
    private static AppComponent sAppComponent;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        if (sAppComponent == null) {
            sAppComponent = DaggerAppComponent.builder().build();
        }
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
