/*
 * Turns CommonModule's provideEditGoodViewModel into a Dagger Factory for EditGoodViewModel, using
 * a RequestApi provider. Each get() reads the provider, calls the module and checks the result,
 * throwing NullPointerException with the message below if the module returned null.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideEditGoodViewModelFactory implements Factory<EditGoodViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideEditGoodViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public EditGoodViewModel get() {
    return Preconditions.checkNotNull(
        module.provideEditGoodViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that constructs the factory with the same two arguments.
   */
  public static Factory<EditGoodViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideEditGoodViewModelFactory(module, requestApiProvider);
  }
}
