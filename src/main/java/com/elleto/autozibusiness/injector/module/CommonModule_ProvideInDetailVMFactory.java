/*
 * Builds InDetailVM objects. get() takes a RequestApi from the stored provider and passes it to
 * CommonModule's provideInDetailVM, then returns that value unless it is null, in which case
 * Preconditions throws NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InDetailVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideInDetailVMFactory implements Factory<InDetailVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * The constructor's checks run only when assertions are on, and create() below goes through this
   * same path.
   */
  public CommonModule_ProvideInDetailVMFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public InDetailVM get() {
    return Preconditions.checkNotNull(
        module.provideInDetailVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InDetailVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideInDetailVMFactory(module, requestApiProvider);
  }
}
