/*
 * Fills CarModelFragment's one @Inject field, mViewModel, from a Provider kept since construction;
 * injectMembers throws NullPointerException on a null fragment, otherwise it asks the provider for
 * a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.CarModelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarModelFragment_MembersInjector implements MembersInjector<CarModelFragment> {
  private final Provider<CarModelViewModel> mViewModelProvider;

  public CarModelFragment_MembersInjector(
      Provider<CarModelViewModel> mViewModelProvider) {
    // The assert checks the provider only with Java assertions enabled; otherwise a null provider
    // is kept and fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CarModelFragment> create(
      Provider<CarModelViewModel> mViewModelProvider) {
    return new CarModelFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CarModelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets mViewModel directly, without the null check on instance made by injectMembers.
   */
  public static void injectMViewModel(CarModelFragment instance, Provider<CarModelViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
