/*
 * Exposes CommonModule's provideAppBar to Dagger as a Factory with no dependencies. Each get()
 * calls the module again and rejects a null result with NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import com.elleto.autozibusiness.module.base.AppBar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAppBarFactory implements Factory<AppBar> {
  private final CommonModule module;

  public CommonModule_ProvideAppBarFactory(CommonModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppBar get() {
    return Preconditions.checkNotNull(
        module.provideAppBar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppBar> create(CommonModule module) {
    return new CommonModule_ProvideAppBarFactory(module);
  }
}
