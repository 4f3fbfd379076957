/*
 * Produces SaleOrdersVM instances: get() obtains a RequestApi from its provider, calls
 * CommonModule.provideSaleOrdersVm with it and fails fast on a null result.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrdersVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideSaleOrdersVmFactory implements Factory<SaleOrdersVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideSaleOrdersVmFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public SaleOrdersVM get() {
    // The RequestApi is looked up anew on every call, so whether one instance is shared depends
    // only on how that provider is bound.
    return Preconditions.checkNotNull(
        module.provideSaleOrdersVm(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, so callers do not depend on this concrete class.
   */
  public static Factory<SaleOrdersVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideSaleOrdersVmFactory(module, requestApiProvider);
  }
}
