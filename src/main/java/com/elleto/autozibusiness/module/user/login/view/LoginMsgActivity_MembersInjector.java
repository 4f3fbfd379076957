/*
 * Puts a LoginViewModel from the provider into LoginMsgActivity's mViewModel field, as Dagger's
 * MembersInjector for that activity. The provider is stored once and called again on each
 * injection, so a second injection may replace the view model.
 */
package com.elleto.autozibusiness.module.user.login.view;

import com.elleto.autozibusiness.module.user.login.viewmodel.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMsgActivity_MembersInjector implements MembersInjector<LoginMsgActivity> {
  private final Provider<LoginViewModel> mViewModelProvider;

  public LoginMsgActivity_MembersInjector(
      Provider<LoginViewModel> mViewModelProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginMsgActivity> create(
      Provider<LoginViewModel> mViewModelProvider) {
    return new LoginMsgActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field but skips injectMembers' null check on instance.
   */
  public static void injectMViewModel(LoginMsgActivity instance, Provider<LoginViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
