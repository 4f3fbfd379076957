/*
 * Gives out SettingViewModel instances from CommonModule.provideSettingViewModel, which takes no
 * dependencies, and fails on a null result.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideSettingViewModelFactory implements Factory<SettingViewModel> {
  private final CommonModule module;

  public CommonModule_ProvideSettingViewModelFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingViewModel get() {
    // Each call goes to the module again, and whether it returns a new or the same object is
    // decided there.
    return Preconditions.checkNotNull(
        module.provideSettingViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingViewModel> create(CommonModule module) {
    return new CommonModule_ProvideSettingViewModelFactory(module);
  }
}
