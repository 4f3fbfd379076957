/*
 * Puts a NoticeViewModel from the provider into NoticeFragment's mViewModel field, as Dagger's
 * MembersInjector for that fragment. The provider is stored once and asked again on every
 * injection, so injecting the same fragment twice may swap in a different view model.
 */
package com.elleto.autozibusiness.module.message.view;

import com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticeViewModel> mViewModelProvider;

  public NoticeFragment_MembersInjector(
      Provider<NoticeViewModel> mViewModelProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticeViewModel> mViewModelProvider) {
    return new NoticeFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  /**
   * Sets the same field as injectMembers but skips the null check on instance.
   */
  public static void injectMViewModel(NoticeFragment instance, Provider<NoticeViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
