/*
 * Fills the mVm and mAppBar fields of a SaleOrderDetailActivity from two providers. injectMembers
 * rejects a null activity, then takes one value from each provider per call, view model first. The
 * static injectMVm and injectMAppBar each set one field and do no null check of their own.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrderDetailVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrderDetailActivity_MembersInjector implements MembersInjector<SaleOrderDetailActivity> {
  private final Provider<SaleOrderDetailVM> mVmProvider;
  private final Provider<AppBar> mAppBarProvider;

  public SaleOrderDetailActivity_MembersInjector(
      Provider<SaleOrderDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // shows up as a NullPointerException at the first injection.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<SaleOrderDetailActivity> create(
      Provider<SaleOrderDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    return new SaleOrderDetailActivity_MembersInjector(mVmProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(SaleOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  public static void injectMVm(SaleOrderDetailActivity instance, Provider<SaleOrderDetailVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }

  public static void injectMAppBar(SaleOrderDetailActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
