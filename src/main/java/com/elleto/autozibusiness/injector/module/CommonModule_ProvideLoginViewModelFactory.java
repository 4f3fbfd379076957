/*
 * Provides LoginViewModel by calling CommonModule's provideLoginViewModel with a RequestApi taken
 * from its provider at each get(). No value is cached, so two get() calls make two module calls. A
 * null result becomes a NullPointerException carrying the message below.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled.
   */
  public CommonModule_ProvideLoginViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public LoginViewModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideLoginViewModelFactory(module, requestApiProvider);
  }
}
