/*
 * Supplies OutDetailVM objects through CommonModule's provideOutDetailVM, passing it the
 * RequestApi taken from the provider during each get(). A null result throws NullPointerException
 * with the message below.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutDetailVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideOutDetailVMFactory implements Factory<OutDetailVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideOutDetailVMFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public OutDetailVM get() {
    return Preconditions.checkNotNull(
        module.provideOutDetailVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but typed as Factory<OutDetailVM> for callers.
   */
  public static Factory<OutDetailVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideOutDetailVMFactory(module, requestApiProvider);
  }
}
