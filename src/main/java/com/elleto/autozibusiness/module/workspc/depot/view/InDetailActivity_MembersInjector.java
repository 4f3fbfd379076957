/*
 * Assigns InDetailActivity's view model and app bar from two providers, both together through
 * injectMembers or one at a time through the static methods. Every get() is a new request to the
 * provider, so injecting again can replace objects the activity already uses.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InDetailVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InDetailActivity_MembersInjector implements MembersInjector<InDetailActivity> {
  private final Provider<InDetailVM> mVmProvider;
  private final Provider<AppBar> mAppBarProvider;

  public InDetailActivity_MembersInjector(
      Provider<InDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    // These asserts run only with assertions enabled; without them a null provider is kept and
    // fails at its first get().
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<InDetailActivity> create(
      Provider<InDetailVM> mVmProvider,
      Provider<AppBar> mAppBarProvider) {
    return new InDetailActivity_MembersInjector(mVmProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(InDetailActivity instance) {
    // A null activity throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
    // The app bar must be set here, because initViews sets its title before binding it.
    instance.mAppBar = mAppBarProvider.get();
  }

  public static void injectMVm(InDetailActivity instance, Provider<InDetailVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }

  public static void injectMAppBar(InDetailActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
