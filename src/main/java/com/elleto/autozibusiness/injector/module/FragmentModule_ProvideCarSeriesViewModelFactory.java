/*
 * Gives out CarSeriesViewModel instances: each get() obtains a Fragment, calls
 * FragmentModule.provideCarSeriesViewModel with it and rejects null.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.askorder.viewmodel.CarSeriesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCarSeriesViewModelFactory implements Factory<CarSeriesViewModel> {
  private final FragmentModule module;
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideCarSeriesViewModelFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CarSeriesViewModel get() {
    // No caching happens here: every call reaches the module again, so instance reuse is up to the
    // module and the Fragment provider.
    return Preconditions.checkNotNull(
        module.provideCarSeriesViewModel(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that binds the module and Fragment provider once for all later get() calls.
   */
  public static Factory<CarSeriesViewModel> create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideCarSeriesViewModelFactory(module, fragmentProvider);
  }
}
