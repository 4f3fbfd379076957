/*
 * Puts a LoginViewModel from the provider into LoginActivity's mViewModel field, as Dagger's
 * MembersInjector for that activity. The provider is stored once and called again on each
 * injection, so a second injection may replace the view model.
 */
package com.elleto.autozibusiness.module.user.login.view;

import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> mViewModelProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginViewModel> mViewModelProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> mViewModelProvider) {
    return new LoginActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field but skips injectMembers' null check on instance.
   */
  public static void injectMViewModel(LoginActivity instance, Provider<LoginViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
