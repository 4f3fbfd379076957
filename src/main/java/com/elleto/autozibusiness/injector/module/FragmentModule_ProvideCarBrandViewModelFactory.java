/*
 * Produces CarBrandViewModel instances: get() takes a Fragment from the provider and passes it to
 * FragmentModule.provideCarBrandViewModel, needing no RequestApi.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarBrandViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCarBrandViewModelFactory implements Factory<CarBrandViewModel> {
  private final FragmentModule module;
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideCarBrandViewModelFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CarBrandViewModel get() {
    // The Fragment is requested on every call, so each view model is built with whatever the
    // provider currently yields.
    return Preconditions.checkNotNull(
        module.provideCarBrandViewModel(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type Factory, hiding the concrete class from callers.
   */
  public static Factory<CarBrandViewModel> create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideCarBrandViewModelFactory(module, fragmentProvider);
  }
}
