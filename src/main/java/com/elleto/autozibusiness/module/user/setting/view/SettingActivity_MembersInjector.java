/*
 * Fills SettingActivity's view model field from a provider: injectMembers does it for a whole
 * activity after a null check, and the static injectMViewModel sets the field without that check.
 * Each call asks the provider again, so the provider's scope decides whether the view model is
 * shared or new.
 */
package com.elleto.autozibusiness.module.user.setting.view;

import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingViewModel> mViewModelProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingViewModel> mViewModelProvider) {
    // A Java assert runs only when assertions are enabled, so a null provider can otherwise get
    // through and fail later at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingViewModel> mViewModelProvider) {
    return new SettingActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity fails at once with this message, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMViewModel(SettingActivity instance, Provider<SettingViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
