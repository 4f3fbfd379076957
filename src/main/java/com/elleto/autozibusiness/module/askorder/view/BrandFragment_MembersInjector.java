/*
 * Fills BrandFragment's one @Inject field, mViewModel, from a Provider stored at construction;
 * injectMembers throws NullPointerException for a null fragment and otherwise asks the provider
 * for a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.BrandViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandFragment_MembersInjector implements MembersInjector<BrandFragment> {
  private final Provider<BrandViewModel> mViewModelProvider;

  public BrandFragment_MembersInjector(
      Provider<BrandViewModel> mViewModelProvider) {
    // The assert runs only when Java assertions are enabled; without them, a null provider is kept
    // and fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<BrandFragment> create(
      Provider<BrandViewModel> mViewModelProvider) {
    return new BrandFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(BrandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field without the null-instance check of injectMembers.
   */
  public static void injectMViewModel(BrandFragment instance, Provider<BrandViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
