/*
 * Fills OrderInfoActivity's two injected fields, mViewModel and mAppBar, from their providers, as
 * Dagger's MembersInjector for that activity. injectMembers asks each provider once per call, view
 * model first, then app bar. The static injectMViewModel and injectMAppBar each set only their own
 * field, with no null check on the instance.
 */
package com.elleto.autozibusiness.module.order.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.order.viewmodel.OrderInfoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoActivity_MembersInjector implements MembersInjector<OrderInfoActivity> {
  private final Provider<OrderInfoViewModel> mViewModelProvider;
  private final Provider<AppBar> mAppBarProvider;

  public OrderInfoActivity_MembersInjector(
      Provider<OrderInfoViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    // These asserts run only when assertions are enabled, so in a normal build a null provider
    // fails later, at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
  }

  public static MembersInjector<OrderInfoActivity> create(
      Provider<OrderInfoViewModel> mViewModelProvider,
      Provider<AppBar> mAppBarProvider) {
    return new OrderInfoActivity_MembersInjector(mViewModelProvider, mAppBarProvider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new object, so injecting the same activity twice can replace its
    // existing view model and app bar.
    instance.mViewModel = mViewModelProvider.get();
    instance.mAppBar = mAppBarProvider.get();
  }

  public static void injectMViewModel(OrderInfoActivity instance, Provider<OrderInfoViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMAppBar(OrderInfoActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }
}
