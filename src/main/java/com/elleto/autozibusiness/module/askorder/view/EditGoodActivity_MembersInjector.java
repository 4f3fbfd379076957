/*
 * Fills the two @Inject fields of EditGoodActivity from providers stored at construction;
 * injectMembers rejects a null activity, then asks the view model provider and after it the app
 * bar provider.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodViewModel;
import com.elleto.autozibusiness.module.base.AppBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodActivity_MembersInjector implements MembersInjector<EditGoodActivity> {
  private final Provider<EditGoodViewModel> mViewModelProvider;
  private final Provider<AppBar> mAppBarProvider;

  public EditGoodActivity_MembersInjector(
      Provider<EditGoodViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    // Each assert checks its provider only when Java assertions are enabled; with them off, a null
    // provider is stored and the failure comes later at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<EditGoodActivity> create(
      Provider<EditGoodViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    return new EditGoodActivity_MembersInjector(mViewModelProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(EditGoodActivity instance) {
    // The throw happens before any provider is called, so no field is left half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  /**
   * Static helper that sets mViewModel alone, with no null check on instance.
   */
  public static void injectMViewModel(EditGoodActivity instance, Provider<EditGoodViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Same for mAppBar alone.
   */
  public static void injectMAppBar(EditGoodActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
