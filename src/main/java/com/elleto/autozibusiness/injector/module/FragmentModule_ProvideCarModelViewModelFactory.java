/*
 * Supplies CarModelViewModel instances by handing a provider-supplied Fragment to
 * FragmentModule.provideCarModelViewModel and checking the result for null.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarModelViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCarModelViewModelFactory implements Factory<CarModelViewModel> {
  private final FragmentModule module;
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideCarModelViewModelFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    // Active only when assertions are enabled; a null provider would otherwise fail at
    // fragmentProvider.get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CarModelViewModel get() {
    // Null from the module turns into a NullPointerException with this message, never a null
    // return.
    return Preconditions.checkNotNull(
        module.provideCarModelViewModel(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarModelViewModel> create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideCarModelViewModelFactory(module, fragmentProvider);
  }
}
