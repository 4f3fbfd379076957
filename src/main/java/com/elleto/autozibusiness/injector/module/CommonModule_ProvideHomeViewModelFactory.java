/*
 * Adapts CommonModule.provideHomeViewModel to the Factory interface so that a HomeViewModel can be
 * requested through a Provider. The factory keeps the module plus one provider per argument. Each
 * get() call pulls fresh arguments and calls the module method again; this class caches nothing
 * itself.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.FragmentActivity;

import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.module.home.viewmodel.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final CommonModule module;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestApi> requestApiProvider;

  public CommonModule_ProvideHomeViewModelFactory(CommonModule module, Provider<FragmentActivity> activityProvider, Provider<RequestApi> requestApiProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null is stored and
    // fails later, with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, activity before RequestApi. A null from the module
    // method raises a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideHomeViewModel(activityProvider.get(), requestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeViewModel> create(CommonModule module, Provider<FragmentActivity> activityProvider, Provider<RequestApi> requestApiProvider) {
    return new CommonModule_ProvideHomeViewModelFactory(module, activityProvider, requestApiProvider);
  }
}
