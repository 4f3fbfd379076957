/*
 * Fills the two @Inject fields of SelectSaleGoodsActivity from providers stored at construction;
 * injectMembers rejects a null activity with a NullPointerException, then asks the view model
 * provider and after it the app bar provider.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.OnSaleGoodsViewModel;
import com.elleto.autozibusiness.module.base.AppBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSaleGoodsActivity_MembersInjector implements MembersInjector<SelectSaleGoodsActivity> {
  private final Provider<OnSaleGoodsViewModel> mViewModelProvider;
  private final Provider<AppBar> mAppBarProvider;

  public SelectSaleGoodsActivity_MembersInjector(
      Provider<OnSaleGoodsViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    // Each assert checks its provider only when Java assertions are enabled; with them off, a null
    // provider is stored and the NullPointerException comes later at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<SelectSaleGoodsActivity> create(
      Provider<OnSaleGoodsViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    return new SelectSaleGoodsActivity_MembersInjector(mViewModelProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(SelectSaleGoodsActivity instance) {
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
  public static void injectMViewModel(SelectSaleGoodsActivity instance, Provider<OnSaleGoodsViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Same for mAppBar alone.
   */
  public static void injectMAppBar(SelectSaleGoodsActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
