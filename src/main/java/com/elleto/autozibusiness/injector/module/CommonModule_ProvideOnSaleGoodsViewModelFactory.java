/*
 * Creates OnSaleGoodsViewModel by passing a RequestApi and the FragmentActivity, each read from
 * its provider, to CommonModule's provideOnSaleGoodsViewModel. The request API is read before the
 * activity on every get(). The factory keeps no view model, and a null from the module ends in
 * NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.FragmentActivity;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.OnSaleGoodsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideOnSaleGoodsViewModelFactory implements Factory<OnSaleGoodsViewModel> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Requires a non-null module and providers. The asserts enforce this only when assertions are
   * enabled; otherwise the failure moves to get().
   */
  public CommonModule_ProvideOnSaleGoodsViewModelFactory(CommonModule module, Provider<RequestApi> requestApiProvider, Provider<FragmentActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public OnSaleGoodsViewModel get() {
    return Preconditions.checkNotNull(
        module.provideOnSaleGoodsViewModel(requestApiProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnSaleGoodsViewModel> create(CommonModule module, Provider<RequestApi> requestApiProvider, Provider<FragmentActivity> activityProvider) {
    return new CommonModule_ProvideOnSaleGoodsViewModelFactory(module, requestApiProvider, activityProvider);
  }
}
