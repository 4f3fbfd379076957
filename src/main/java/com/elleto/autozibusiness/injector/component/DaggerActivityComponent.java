/*
 * Implements ActivityComponent with a builder that requires an ActivityModule and rejects a
 * missing or null one. The module is the only state kept, and each getActivity call asks it again
 * through the factory's static proxy, with no caching in this class.
 */
package com.elleto.autozibusiness.injector.component;

import android.support.v4.app.FragmentActivity;

import com.elleto.autozibusiness.injector.module.ActivityModule;
import com.elleto.autozibusiness.injector.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private ActivityModule activityModule;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
  }

  @Override
  public FragmentActivity getActivity() {
    return ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      // No default module is made here: calling build before activityModule throws
      // IllegalStateException naming the module type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
