/*
 * Sets MainFragment's mVM field to a MainFrgViewModel from the provider whenever a component
 * injects the fragment. The provider is asked again on each injection, so sharing depends on its
 * scope.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFrgViewModel> mVMProvider;

  public MainFragment_MembersInjector(
      Provider<MainFrgViewModel> mVMProvider) {
    // Effective only with JVM assertions enabled; otherwise a null provider surfaces at get().
    assert mVMProvider != null;
    this.mVMProvider = mVMProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainFrgViewModel> mVMProvider) {
    return new MainFragment_MembersInjector(mVMProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Explicit null check, so a null fragment fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVM = mVMProvider.get();
  }

  /**
   * Static form that writes the field with no null check on the instance.
   */
  public static void injectMVM(MainFragment instance, Provider<MainFrgViewModel> mVMProvider) {
    instance.mVM = mVMProvider.get();
  }
}
