/*
 * Fills DirectoryActivity's mVm from a Provider of DirectoryVm through Dagger's MembersInjector
 * contract. The activity's component calls injectMembers on a live instance, and the static
 * injectMVm sets the same field by itself.
 */
package com.elleto.autozibusiness.module.workspc.directory.view;

import com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryActivity_MembersInjector implements MembersInjector<DirectoryActivity> {
  private final Provider<DirectoryVm> mVmProvider;

  public DirectoryActivity_MembersInjector(
      Provider<DirectoryVm> mVmProvider) {
    // The assert only runs when Java assertions are enabled; without them a null provider first
    // fails at get() during injection.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<DirectoryActivity> create(
      Provider<DirectoryVm> mVmProvider) {
    return new DirectoryActivity_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(DirectoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(DirectoryActivity instance, Provider<DirectoryVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
