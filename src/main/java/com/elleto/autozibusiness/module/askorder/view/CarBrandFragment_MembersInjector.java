/*
 * Fills CarBrandFragment's single @Inject field, mViewModel, from the Provider given at
 * construction; injectMembers throws NullPointerException for a null fragment and otherwise asks
 * the provider for a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.CarBrandViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarBrandFragment_MembersInjector implements MembersInjector<CarBrandFragment> {
  private final Provider<CarBrandViewModel> mViewModelProvider;

  public CarBrandFragment_MembersInjector(
      Provider<CarBrandViewModel> mViewModelProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider is stored and
    // fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CarBrandFragment> create(
      Provider<CarBrandViewModel> mViewModelProvider) {
    return new CarBrandFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CarBrandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field but skips the null-instance check that injectMembers makes.
   */
  public static void injectMViewModel(CarBrandFragment instance, Provider<CarBrandViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
