/*
 * Fills the two @Inject fields of InquiryActivity from providers kept since construction;
 * injectMembers rejects a null activity, then asks the InquiryVm provider and after it the app bar
 * provider.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;
import com.elleto.autozibusiness.module.base.AppBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryActivity_MembersInjector implements MembersInjector<InquiryActivity> {
  private final Provider<InquiryVm> mVmProvider;
  private final Provider<AppBar> mAppBarProvider;

  public InquiryActivity_MembersInjector(
      Provider<InquiryVm> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    // Each assert checks its provider only when Java assertions are enabled; with them off, a null
    // provider is stored and fails later at get().
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<InquiryActivity> create(
      Provider<InquiryVm> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    return new InquiryActivity_MembersInjector(mVmProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(InquiryActivity instance) {
    // Thrown before any provider is called, so nothing is half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  /**
   * Static helpers below each set one field from the given provider, without the null-instance
   * check.
   */
  public static void injectMVm(InquiryActivity instance, Provider<InquiryVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }

  public static void injectMAppBar(InquiryActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
