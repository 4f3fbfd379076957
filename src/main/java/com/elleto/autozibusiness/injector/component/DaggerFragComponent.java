/*
 * Builds a FragComponent whose getFragment passes the FragModule given to the builder to
 * FragModule_ProvideFragmentFactory on every call, with no caching in this class; the builder must
 * receive a non-null module before build.
 */
package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.Fragment;

import com.elleto.autozibusiness.injector.module.FragModule;
import com.elleto.autozibusiness.injector.module.FragModule_ProvideFragmentFactory;

import dagger.internal.Preconditions;

public final class DaggerFragComponent implements FragComponent {
  private FragModule fragModule;

  private DaggerFragComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.fragModule = builder.fragModule;
  }

  @Override
  public Fragment getFragment() {
    return FragModule_ProvideFragmentFactory.proxyProvideFragment(fragModule);
  }

  public static final class Builder {
    private FragModule fragModule;

    private Builder() {}

    public FragComponent build() {
      // This module has no default, so build throws IllegalStateException naming the module class
      // if fragModule was never called.
      if (fragModule == null) {
        throw new IllegalStateException(FragModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragComponent(this);
    }

    public Builder fragModule(FragModule fragModule) {
      this.fragModule = Preconditions.checkNotNull(fragModule);
      return this;
    }
  }
}
