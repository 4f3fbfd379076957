/*
 * Hands out SaleRecordViewModel instances by feeding a provider-supplied RequestApi into
 * CommonModule.provideSaleRecordViewModel on each get(), then checking that the result is not
 * null.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideSaleRecordViewModelFactory implements Factory<SaleRecordViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideSaleRecordViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    // Assert statements are skipped unless assertions are enabled, so they guard construction only
    // in such runs.
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public SaleRecordViewModel get() {
    // A null return becomes a NullPointerException with the message below, so consumers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideSaleRecordViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaleRecordViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideSaleRecordViewModelFactory(module, requestApiProvider);
  }
}
