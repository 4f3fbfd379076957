/*
 * Sets the one @Inject field, mVm, of a VerifyOrdersFragment from a single provider. injectMembers
 * rejects a null fragment, while the static injectMVm writes the field without that check.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyOrdersFragment_MembersInjector implements MembersInjector<VerifyOrdersFragment> {
  private final Provider<VerifyOrdersVM> mVmProvider;

  public VerifyOrdersFragment_MembersInjector(
      Provider<VerifyOrdersVM> mVmProvider) {
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<VerifyOrdersFragment> create(
      Provider<VerifyOrdersVM> mVmProvider) {
    return new VerifyOrdersFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(VerifyOrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so repeat injection may replace the view
    // model if its binding is not scoped.
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(VerifyOrdersFragment instance, Provider<VerifyOrdersVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
