/*
 * Supplies DirectoryVm objects by calling CommonModule's provideDirectoryVm with a RequestApi
 * taken from the provider on each get(). The factory stores no view model, so nothing is cached
 * here.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideDirectoryVmFactory implements Factory<DirectoryVm> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideDirectoryVmFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  /**
   * The RequestApi is fetched before the module call, and a null return fails the check below.
   */
  @Override
  public DirectoryVm get() {
    return Preconditions.checkNotNull(
        module.provideDirectoryVm(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirectoryVm> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideDirectoryVmFactory(module, requestApiProvider);
  }
}
