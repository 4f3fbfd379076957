/*
 * Fills EditGoodFragment's one @Inject field, mViewModel, from a Provider stored at construction;
 * injectMembers throws NullPointerException for a null fragment and otherwise asks the provider
 * for a value.
 */
package com.elleto.autozibusiness.module.askorder.view;

import com.elleto.autozibusiness.module.askorder.viewmodel.EditGoodVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodFragment_MembersInjector implements MembersInjector<EditGoodFragment> {
  private final Provider<EditGoodVM> mViewModelProvider;

  public EditGoodFragment_MembersInjector(
      Provider<EditGoodVM> mViewModelProvider) {
    // The assert runs only when Java assertions are enabled; without them, a null provider is kept
    // and fails at the first get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EditGoodFragment> create(
      Provider<EditGoodVM> mViewModelProvider) {
    return new EditGoodFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EditGoodFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field without the null-instance check of injectMembers.
   */
  public static void injectMViewModel(EditGoodFragment instance, Provider<EditGoodVM> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
