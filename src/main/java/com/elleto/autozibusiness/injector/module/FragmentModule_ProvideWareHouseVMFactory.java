/*
 * Gives out WareHouseVM instances by passing a RequestApi, fetched from its provider on each
 * get(), to FragmentModule.provideWareHouseVM and refusing null.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.WareHouseVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideWareHouseVMFactory implements Factory<WareHouseVM> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;

  public FragmentModule_ProvideWareHouseVMFactory(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    // Assertions must be enabled for this check to run.
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public WareHouseVM get() {
    // A null view model throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWareHouseVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, typed as the Factory interface.
   */
  public static Factory<WareHouseVM> create(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    return new FragmentModule_ProvideWareHouseVMFactory(module, requestApiProvider);
  }
}
