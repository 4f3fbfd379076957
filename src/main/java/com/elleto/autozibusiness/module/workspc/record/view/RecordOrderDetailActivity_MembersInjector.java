/*
 * Fills RecordOrderDetailActivity's mVM and mAppBar from their two providers through Dagger's
 * MembersInjector contract. injectMembers sets both fields on a non-null instance, and each static
 * inject method sets just one of them.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordOrderDetailActivity_MembersInjector implements MembersInjector<RecordOrderDetailActivity> {
  private final Provider<RecordOrderDetailVM> mVMProvider;
  private final Provider<AppBar> mAppBarProvider;

  public RecordOrderDetailActivity_MembersInjector(
      Provider<RecordOrderDetailVM> mVMProvider,
      Provider<AppBar> mAppBarProvider) {
    // Both asserts only run when Java assertions are enabled; without them a null provider first
    // fails at its get() during injection.
    assert mVMProvider != null;
    this.mVMProvider = mVMProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<RecordOrderDetailActivity> create(
      Provider<RecordOrderDetailVM> mVMProvider,
      Provider<AppBar> mAppBarProvider) {
    return new RecordOrderDetailActivity_MembersInjector(mVMProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(RecordOrderDetailActivity instance) {
    // A null instance is refused before either provider is asked, so no view model or app bar is
    // produced for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVM = mVMProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  /**
   * Sets only mVM and leaves mAppBar as it was; unlike injectMembers, it has no null check of its
   * own, so a null instance fails at the assignment.
   */
  public static void injectMVM(RecordOrderDetailActivity instance, Provider<RecordOrderDetailVM> mVMProvider) {
    instance.mVM = mVMProvider.get();
  }

  public static void injectMAppBar(RecordOrderDetailActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
