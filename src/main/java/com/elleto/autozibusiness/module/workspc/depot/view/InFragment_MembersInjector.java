/*
 * Sets InFragment's view model from a provider, either through injectMembers with a null check or
 * through the static injectMVm without one.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InFragmentVm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InFragment_MembersInjector implements MembersInjector<InFragment> {
  private final Provider<InFragmentVm> mVmProvider;

  public InFragment_MembersInjector(
      Provider<InFragmentVm> mVmProvider) {
    // The assert runs only when assertions are enabled, so a null provider can otherwise get
    // through and fail at get().
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<InFragment> create(
      Provider<InFragmentVm> mVmProvider) {
    return new InFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(InFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(InFragment instance, Provider<InFragmentVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
