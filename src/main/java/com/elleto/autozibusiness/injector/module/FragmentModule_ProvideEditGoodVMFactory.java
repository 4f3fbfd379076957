/*
 * Hands out EditGoodVM instances by passing a RequestApi, read from the provider on each get(), to
 * FragmentModule.provideEditGoodVM and refusing a null result.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEditGoodVMFactory implements Factory<EditGoodVM> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;

  public FragmentModule_ProvideEditGoodVMFactory(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    // Skipped without assertions enabled, in which case a null provider fails on the first get().
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public EditGoodVM get() {
    // Nothing is cached; every call asks the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideEditGoodVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditGoodVM> create(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    return new FragmentModule_ProvideEditGoodVMFactory(module, requestApiProvider);
  }
}
