/*
 * Supplies WorkbenchVm instances: get() takes a Fragment from its provider and hands it to
 * FragmentModule.provideWorkbenchVm, with no RequestApi involved and null results refused.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideWorkbenchVmFactory implements Factory<WorkbenchVm> {
  private final FragmentModule module;
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideWorkbenchVmFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    // Only checked with assertions enabled; a null provider would otherwise fail at the first
    // get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WorkbenchVm get() {
    // Each call asks the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideWorkbenchVm(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkbenchVm> create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideWorkbenchVmFactory(module, fragmentProvider);
  }
}
