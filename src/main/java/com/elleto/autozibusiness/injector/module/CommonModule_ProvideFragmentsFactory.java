/*
 * Exposes the Fragment list from CommonModule's provideFragments as a Factory. As a
 * Provider<ArrayList<Fragment>>, it fits the fragments input of the adapter factory.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideFragmentsFactory implements Factory<ArrayList<Fragment>> {
  private final CommonModule module;

  public CommonModule_ProvideFragmentsFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get() calls the module again, and nothing is kept between calls.
   */
  @Override
  public ArrayList<Fragment> get() {
    return Preconditions.checkNotNull(
        module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<Fragment>> create(CommonModule module) {
    return new CommonModule_ProvideFragmentsFactory(module);
  }
}
