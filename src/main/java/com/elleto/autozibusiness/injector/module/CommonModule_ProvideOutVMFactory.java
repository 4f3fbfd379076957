/*
 * Produces OutVM by calling CommonModule's provideOutVM with a RequestApi taken from its provider
 * whenever get() runs. No result is cached here, and a null one is rejected with
 * NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideOutVMFactory implements Factory<OutVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * Null arguments are detected here only when assertions are enabled.
   */
  public CommonModule_ProvideOutVMFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public OutVM get() {
    return Preconditions.checkNotNull(
        module.provideOutVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideOutVMFactory(module, requestApiProvider);
  }
}
