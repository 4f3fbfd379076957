/*
 * Fills CarSeriesFragment's single @Inject field, mViewModel, from the Provider passed at
 * construction; injectMembers throws NullPointerException when the fragment is null, otherwise it
 * asks the provider for a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.CarSeriesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSeriesFragment_MembersInjector implements MembersInjector<CarSeriesFragment> {
  private final Provider<CarSeriesViewModel> mViewModelProvider;

  public CarSeriesFragment_MembersInjector(
      Provider<CarSeriesViewModel> mViewModelProvider) {
    // The assert applies only when Java assertions are enabled; with them disabled, a null
    // provider is stored and fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CarSeriesFragment> create(
      Provider<CarSeriesViewModel> mViewModelProvider) {
    return new CarSeriesFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CarSeriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field but skips the null check on instance made by injectMembers.
   */
  public static void injectMViewModel(CarSeriesFragment instance, Provider<CarSeriesViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
