/*
 * Assembles an InquiryVm from three inputs held as providers: the RxBus, the RequestApi and the
 * FragmentActivity. On each get() the providers are read in that order and passed to
 * CommonModule's provideInquiryVm, so a provider that throws stops the later ones from being read.
 * A null InquiryVm from the module is rejected with NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.FragmentActivity;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;
import com.elleto.autozibusiness.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideInquiryVmFactory implements Factory<InquiryVm> {
  private final CommonModule module;
  private final Provider<RxBus> busProvider;
  private final Provider<RequestApi> requestApiProvider;
  private final Provider<FragmentActivity> activityProvider;

  /**
   * The three provider arguments differ in type, so the compiler enforces their order. Nulls are
   * caught here only when assertions are enabled.
   */
  public CommonModule_ProvideInquiryVmFactory(CommonModule module, Provider<RxBus> busProvider, Provider<RequestApi> requestApiProvider, Provider<FragmentActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public InquiryVm get() {
    return Preconditions.checkNotNull(
        module.provideInquiryVm(busProvider.get(), requestApiProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InquiryVm> create(CommonModule module, Provider<RxBus> busProvider, Provider<RequestApi> requestApiProvider, Provider<FragmentActivity> activityProvider) {
    return new CommonModule_ProvideInquiryVmFactory(module, busProvider, requestApiProvider, activityProvider);
  }
}
