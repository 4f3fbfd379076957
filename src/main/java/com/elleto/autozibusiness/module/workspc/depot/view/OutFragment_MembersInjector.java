/*
 * Sets the injected view model field of OutFragment from a provider. This is done either through
 * injectMembers, which rejects a null target first, or through the static injectMVm helper. Each
 * injection makes a fresh get() call on the provider.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutFragmentVm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutFragment_MembersInjector implements MembersInjector<OutFragment> {
  private final Provider<OutFragmentVm> mVmProvider;

  public OutFragment_MembersInjector(
      Provider<OutFragmentVm> mVmProvider) {
    // Only checked when assertions are enabled.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<OutFragment> create(
      Provider<OutFragmentVm> mVmProvider) {
    return new OutFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(OutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(OutFragment instance, Provider<OutFragmentVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
