/*
 * Gives Dagger a Factory for OrderInfoViewModel. get() reads a RequestApi from the provider,
 * passes it to CommonModule's provideOrderInfoViewModel and returns the result, throwing
 * NullPointerException if the module returned null.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideOrderInfoViewModelFactory implements Factory<OrderInfoViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * Stores the provider itself rather than a RequestApi, so the value is looked up at each get()
   * instead of once here.
   */
  public CommonModule_ProvideOrderInfoViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public OrderInfoViewModel get() {
    return Preconditions.checkNotNull(
        module.provideOrderInfoViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderInfoViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideOrderInfoViewModelFactory(module, requestApiProvider);
  }
}
