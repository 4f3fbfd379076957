/*
 * Produces NoticeViewModel instances: get() passes a RequestApi from its provider to
 * FragmentModule.provideNoticeViewModel and fails on a null result, and no Fragment is needed.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideNoticeViewModelFactory implements Factory<NoticeViewModel> {
  private final FragmentModule module;
  private final Provider<RequestApi> requestApiProvider;

  public FragmentModule_ProvideNoticeViewModelFactory(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    assert module != null;
    this.module = module;
    // Effective only with assertions enabled.
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public NoticeViewModel get() {
    // The RequestApi is requested again on every call, so whether it is shared depends on the
    // provider's binding.
    return Preconditions.checkNotNull(
        module.provideNoticeViewModel(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type.
   */
  public static Factory<NoticeViewModel> create(FragmentModule module, Provider<RequestApi> requestApiProvider) {
    return new FragmentModule_ProvideNoticeViewModelFactory(module, requestApiProvider);
  }
}
