/*
 * Sets the one @Inject field, mVm, of a WareHouseFragment from a single provider. injectMembers
 * rejects a null fragment, and the static injectMVm writes the field without that check.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import com.elleto.autozibusiness.module.workspc.sale.viewmodel.WareHouseVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WareHouseFragment_MembersInjector implements MembersInjector<WareHouseFragment> {
  private final Provider<WareHouseVM> mVmProvider;

  public WareHouseFragment_MembersInjector(
      Provider<WareHouseVM> mVmProvider) {
    // Active only with assertions enabled; otherwise a null provider fails on its first get()
    // call.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<WareHouseFragment> create(
      Provider<WareHouseVM> mVmProvider) {
    return new WareHouseFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(WareHouseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  public static void injectMVm(WareHouseFragment instance, Provider<WareHouseVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
