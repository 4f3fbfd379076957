/*
 * Builds MainFrgViewModel instances through FragmentModule.provideMainFrgViewModel from a
 * RequestApi and a Fragment, each read from its provider whenever get() is called, with null
 * results rejected.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideMainFrgViewModelFactory implements Factory<MainFrgViewModel> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideMainFrgViewModelFactory(FragmentModule module, Provider<RequestApi> requestApiProvider, Provider<Fragment> fragmentProvider) {
    // Checked only when assertions are enabled; without them a null module or provider causes a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainFrgViewModel get() {
    // The RequestApi provider is called first, then the Fragment provider, matching Java's
    // left-to-right argument order.
    return Preconditions.checkNotNull(
        module.provideMainFrgViewModel(requestApiProvider.get(), fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainFrgViewModel> create(FragmentModule module, Provider<RequestApi> requestApiProvider, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideMainFrgViewModelFactory(module, requestApiProvider, fragmentProvider);
  }
}
