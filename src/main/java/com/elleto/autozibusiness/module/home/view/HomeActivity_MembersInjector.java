/*
 * Sets HomeActivity's mViewModel field from a HomeViewModel provider when a component injects a
 * HomeActivity. Each injection calls the provider's get() again. Whether instances are shared
 * therefore depends on the provider's scope.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeViewModel> mViewModelProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeViewModel> mViewModelProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeViewModel> mViewModelProvider) {
    return new HomeActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fails at once, with an explicit message, on a null target rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Static form that sets the same field without the null check on the instance.
   */
  public static void injectMViewModel(HomeActivity instance, Provider<HomeViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
