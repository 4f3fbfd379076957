/*
 * Hands out the Fragment a FragModule holds, and every get() returns that same stored instance
 * through the static proxyProvideFragment.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final FragModule module;

  public FragModule_ProvideFragmentFactory(FragModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return proxyProvideFragment(module);
  }

  public static FragModule_ProvideFragmentFactory create(FragModule module) {
    return new FragModule_ProvideFragmentFactory(module);
  }

  public static Fragment proxyProvideFragment(FragModule instance) {
    // If the FragModule was built with a null fragment, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
