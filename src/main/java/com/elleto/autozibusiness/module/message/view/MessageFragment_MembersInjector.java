/*
 * A Dagger injector that fills MessageFragment.mViewModel from a Provider. It sits in the same
 * package because that field is package-private. The instance method rejects a null fragment,
 * while the static injectMViewModel writes the field directly.
 */
package com.elleto.autozibusiness.module.message.view;

import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector
    implements MembersInjector<MessageFragment> {
  private final Provider<MessageViewModel> mViewModelProvider;

  public MessageFragment_MembersInjector(Provider<MessageViewModel> mViewModelProvider) {
    // The assert runs only when JVM assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageViewModel> mViewModelProvider) {
    return new MessageFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMViewModel(
      MessageFragment instance, Provider<MessageViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
