package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /** Not kept: each screen component asks again, so a changed server setting takes effect. */
    @Provides
    RequestApi provideRequestApi() {
        return RetrofitService.provideRetrofit().create(RequestApi.class);
    }

    @Singleton
    @Provides
    RxBus provideRxBus() {
        return new RxBus();
    }
}
