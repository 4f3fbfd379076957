/*
 * Wraps AppModule's provideRequestApi as a Dagger Factory. Every get() calls the module method
 * again, so the RequestApi returned is whatever that call builds at that moment.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRequestApiFactory implements Factory<RequestApi> {
  private final AppModule module;

  public AppModule_ProvideRequestApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestApi get() {
    return proxyProvideRequestApi(module);
  }

  public static AppModule_ProvideRequestApiFactory create(AppModule module) {
    return new AppModule_ProvideRequestApiFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static RequestApi proxyProvideRequestApi(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
