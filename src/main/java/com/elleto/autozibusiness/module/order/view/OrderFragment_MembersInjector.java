/*
 * Puts an OrderViewModel from the provider into OrderFragment's mViewModel field, as Dagger's
 * MembersInjector for that fragment. The provider is stored once and called again on each
 * injection.
 */
package com.elleto.autozibusiness.module.order.view;

import com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderViewModel> mViewModelProvider;

  public OrderFragment_MembersInjector(
      Provider<OrderViewModel> mViewModelProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderViewModel> mViewModelProvider) {
    return new OrderFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the field without injectMembers' null check on instance.
   */
  public static void injectMViewModel(OrderFragment instance, Provider<OrderViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
