/*
 * Exposes the request API and the RxBus made from AppModule under the @Singleton scope;
 * DaggerCommonComponent reads both through these two methods.
 */
package com.elleto.autozibusiness.injector.component;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.module.AppModule;
import com.elleto.autozibusiness.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/** Application-wide objects the screen components depend on. */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    RequestApi getRequestApi();

    RxBus getRxBus();
}
