/*
 * Fills IndentsFragment's mVm from a Provider of IndentsFragmentVm through Dagger's
 * MembersInjector contract. The fragment's component calls injectMembers on a live instance, and
 * the static injectMVm sets the same field by itself.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndentsFragment_MembersInjector implements MembersInjector<IndentsFragment> {
  private final Provider<IndentsFragmentVm> mVmProvider;

  public IndentsFragment_MembersInjector(
      Provider<IndentsFragmentVm> mVmProvider) {
    // The assert only runs when Java assertions are enabled; without them a null provider first
    // fails at get() during injection.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<IndentsFragment> create(
      Provider<IndentsFragmentVm> mVmProvider) {
    return new IndentsFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(IndentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(IndentsFragment instance, Provider<IndentsFragmentVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
