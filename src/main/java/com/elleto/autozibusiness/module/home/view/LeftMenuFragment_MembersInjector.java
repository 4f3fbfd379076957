/*
 * Sets LeftMenuFragment's mViewModel field to a SettingViewModel taken from the provider each time
 * a component injects the fragment. The settings view model therefore reaches this menu fragment
 * only through injection, and each call asks the provider anew.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  private final Provider<SettingViewModel> mViewModelProvider;

  public LeftMenuFragment_MembersInjector(
      Provider<SettingViewModel> mViewModelProvider) {
    // Only enforced when JVM assertions are on; otherwise a null provider fails at the first
    // get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LeftMenuFragment> create(
      Provider<SettingViewModel> mViewModelProvider) {
    return new LeftMenuFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LeftMenuFragment instance) {
    // Rejects a null target up front with a named error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Static variant that assigns the field directly, with no null check on the instance.
   */
  public static void injectMViewModel(LeftMenuFragment instance, Provider<SettingViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
