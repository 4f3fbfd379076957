/*
 * Implements AppComponent from one AppModule, making a default module when none is given, so
 * create() needs no setup. The two providers are wired once at construction, and getRequestApi and
 * getRxBus only delegate to them.
 */
package com.elleto.autozibusiness.injector.component;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.injector.module.AppModule;
import com.elleto.autozibusiness.injector.module.AppModule_ProvideRequestApiFactory;
import com.elleto.autozibusiness.injector.module.AppModule_ProvideRxBusFactory;
import com.elleto.autozibusiness.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<RequestApi> provideRequestApiProvider;

  private Provider<RxBus> provideRxBusProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so each getRequestApi call runs the module's factory again;
    // whether that yields a new object is up to the module.
    this.provideRequestApiProvider = AppModule_ProvideRequestApiFactory.create(builder.appModule);
    // DoubleCheck keeps the first RxBus produced, so every later getRxBus call on this component
    // instance returns that same object.
    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));
  }

  @Override
  public RequestApi getRequestApi() {
    return provideRequestApiProvider.get();
  }

  @Override
  public RxBus getRxBus() {
    return provideRxBusProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        // A missing module is replaced rather than rejected, while a null passed to appModule() is
        // still refused by checkNotNull with a NullPointerException.
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
