/*
 * Supplies the ArrayList of strings built by CommonModule.provideTitles, with no other
 * dependencies.
 */
package com.elleto.autozibusiness.injector.module;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideTitlesFactory implements Factory<ArrayList<String>> {
  private final CommonModule module;

  public CommonModule_ProvideTitlesFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    // A null list throws NullPointerException, while an empty list passes the check unchanged.
    return Preconditions.checkNotNull(
        module.provideTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the given module and calls it afresh on every get().
   */
  public static Factory<ArrayList<String>> create(CommonModule module) {
    return new CommonModule_ProvideTitlesFactory(module);
  }
}
