/*
 * Builds CategoryViewModel instances from FragmentModule.provideCategoryViewModel, fed with a
 * RequestApi that get() fetches from its provider each time, and takes no Fragment.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.CategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCategoryViewModelFactory implements Factory<CategoryViewModel> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;

  public FragmentModule_ProvideCategoryViewModelFactory(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    // Guards only in runs with assertions enabled.
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public CategoryViewModel get() {
    // A null view model is converted into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCategoryViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Callers receive the Factory interface, not this class.
   */
  public static Factory<CategoryViewModel> create(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    return new FragmentModule_ProvideCategoryViewModelFactory(module, requestApiProvider);
  }
}
