/*
 * Builds SaleOrderDetailVM instances by passing a RequestApi, read from the provider on each
 * get(), to CommonModule.provideSaleOrderDetailVM, and create() is the static way to obtain the
 * factory with both dependencies bound.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideSaleOrderDetailVMFactory implements Factory<SaleOrderDetailVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideSaleOrderDetailVMFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    // Without assertions enabled these checks do nothing, so a null argument shows up later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public SaleOrderDetailVM get() {
    // Rejects a null view model.
    return Preconditions.checkNotNull(
        module.provideSaleOrderDetailVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaleOrderDetailVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideSaleOrderDetailVMFactory(module, requestApiProvider);
  }
}
