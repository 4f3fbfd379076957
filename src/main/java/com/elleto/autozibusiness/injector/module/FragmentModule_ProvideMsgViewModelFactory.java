/*
 * Gives out MessageViewModel instances via FragmentModule.provideMsgViewModel, fed with a
 * RequestApi and a Fragment that get() pulls from two providers, and a null result is refused.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.message.viewmodel.MessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideMsgViewModelFactory implements Factory<MessageViewModel> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;
  private final Provider<Fragment> fragmentProvider;

  /**
   * Both providers are kept, not resolved here, so their values are read only when get() runs.
   */
  public FragmentModule_ProvideMsgViewModelFactory(FragmentModule module, Provider<RequestApi> requestApiProvider, Provider<Fragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MessageViewModel get() {
    // Each call reaches the providers and the module anew, and a null from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMsgViewModel(requestApiProvider.get(), fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageViewModel> create(FragmentModule module, Provider<RequestApi> requestApiProvider, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideMsgViewModelFactory(module, requestApiProvider, fragmentProvider);
  }
}
