/*
 * Fills the two injected fields of OutDetailActivity from providers. injectMembers sets both
 * fields on one instance, and the static helpers each set a single field. Each call asks its
 * provider anew with get(), so whether the same object comes back depends on the provider.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutDetailVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutDetailActivity_MembersInjector implements MembersInjector<OutDetailActivity> {
  private final Provider<OutDetailVM> mVmProvider;
  private final Provider<AppBar> mAppBarProvider;

  public OutDetailActivity_MembersInjector(
      Provider<OutDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces at
    // the first get().
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<OutDetailActivity> create(
      Provider<OutDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    return new OutDetailActivity_MembersInjector(mVmProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(OutDetailActivity instance) {
    // A null target is rejected before any provider is asked, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  public static void injectMVm(OutDetailActivity instance, Provider<OutDetailVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }

  public static void injectMAppBar(OutDetailActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
