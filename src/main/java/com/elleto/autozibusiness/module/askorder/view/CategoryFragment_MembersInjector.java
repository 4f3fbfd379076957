/*
 * Fills CategoryFragment's one @Inject field, mViewModel, from a Provider kept since construction;
 * injectMembers throws NullPointerException for a null fragment, otherwise it asks the provider
 * for a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.CategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryViewModel> mViewModelProvider;

  public CategoryFragment_MembersInjector(
      Provider<CategoryViewModel> mViewModelProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider is kept and
    // fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryViewModel> mViewModelProvider) {
    return new CategoryFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets mViewModel alone, without the null-instance check made by injectMembers.
   */
  public static void injectMViewModel(CategoryFragment instance, Provider<CategoryViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
