/*
 * Fills the two @Inject fields of AskOrderDetailActivity from providers kept since construction;
 * injectMembers asks the view model provider first and then the app bar provider, after rejecting
 * a null activity.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.AskOrderDetailViewModel;
import com.elleto.autozibusiness.module.base.AppBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskOrderDetailActivity_MembersInjector implements MembersInjector<AskOrderDetailActivity> {
  private final Provider<AskOrderDetailViewModel> mViewModelProvider;
  private final Provider<AppBar> mAppBarProvider;

  public AskOrderDetailActivity_MembersInjector(
      Provider<AskOrderDetailViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    // Each assert checks its provider only when Java assertions are enabled; with them off, a null
    // provider is stored and the NullPointerException comes later at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<AskOrderDetailActivity> create(
      Provider<AskOrderDetailViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    return new AskOrderDetailActivity_MembersInjector(mViewModelProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(AskOrderDetailActivity instance) {
    // The throw happens before any provider is called, so no field is half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  /**
   * Static helper that sets mViewModel alone, with no null check on instance.
   */
  public static void injectMViewModel(AskOrderDetailActivity instance, Provider<AskOrderDetailViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Same for mAppBar alone.
   */
  public static void injectMAppBar(AskOrderDetailActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
