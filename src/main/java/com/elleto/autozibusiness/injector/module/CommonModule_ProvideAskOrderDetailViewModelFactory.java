/*
 * Creates an AskOrderDetailViewModel by passing the RequestApi from its provider to CommonModule's
 * provideAskOrderDetailViewModel. The provider is read on every get(), so whether the RequestApi
 * is shared depends on the provider passed in. A null view model from the module becomes a
 * NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideAskOrderDetailViewModelFactory implements Factory<AskOrderDetailViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * A null module or provider is caught here only when assertions are enabled. Otherwise it shows
   * up as a NullPointerException at get().
   */
  public CommonModule_ProvideAskOrderDetailViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public AskOrderDetailViewModel get() {
    return Preconditions.checkNotNull(
        module.provideAskOrderDetailViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AskOrderDetailViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideAskOrderDetailViewModelFactory(module, requestApiProvider);
  }
}
