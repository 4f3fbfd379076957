/*
 * Supplies RecordOrderDetailVM instances: each get() fetches a RequestApi from its provider, hands
 * it to CommonModule.provideRecordOrderDetailVM and refuses a null result, while create() builds
 * the factory from the module and provider.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.RecordOrderDetailVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideRecordOrderDetailVMFactory implements Factory<RecordOrderDetailVM> {
  private final CommonModule module;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideRecordOrderDetailVMFactory(CommonModule module, Provider<RequestApi> requestApiProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public RecordOrderDetailVM get() {
    // A null from the module raises NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideRecordOrderDetailVM(requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordOrderDetailVM> create(CommonModule module, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideRecordOrderDetailVMFactory(module, requestApiProvider);
  }
}
