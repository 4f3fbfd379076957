/*
 * Produces the InVm view model. get() takes a RequestApi from its provider and passes it to
 * CommonModule's provideDepotVm, then returns that result or throws NullPointerException when it
 * is null.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InVm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideDepotVmFactory implements Factory<InVm> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * Without assertions enabled, nulls are accepted here and only break the first get().
   */
  public CommonModule_ProvideDepotVmFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public InVm get() {
    return Preconditions.checkNotNull(
        module.provideDepotVm(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InVm> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideDepotVmFactory(module, requestApiProvider);
  }
}
