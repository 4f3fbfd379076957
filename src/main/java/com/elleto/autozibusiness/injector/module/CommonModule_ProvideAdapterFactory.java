/*
 * Builds a FragmentPagerAdapter through CommonModule's provideAdapter, taking the activity, the
 * title list and the fragment list from three providers. The providers are stored rather than
 * their values, so each get() reads them again, in the fixed order activity, titles, fragments. A
 * null adapter from the module ends in NullPointerException.
 */
package com.elleto.autozibusiness.injector.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideAdapterFactory implements Factory<FragmentPagerAdapter> {
  private final CommonModule module;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<ArrayList<String>> titlesProvider;
  private final Provider<ArrayList<Fragment>> fragmentsProvider;

  public CommonModule_ProvideAdapterFactory(CommonModule module, Provider<FragmentActivity> activityProvider, Provider<ArrayList<String>> titlesProvider, Provider<ArrayList<Fragment>> fragmentsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert titlesProvider != null;
    this.titlesProvider = titlesProvider;
    assert fragmentsProvider != null;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public FragmentPagerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(activityProvider.get(), titlesProvider.get(), fragmentsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<FragmentPagerAdapter> create(CommonModule module, Provider<FragmentActivity> activityProvider, Provider<ArrayList<String>> titlesProvider, Provider<ArrayList<Fragment>> fragmentsProvider) {
    return new CommonModule_ProvideAdapterFactory(module, activityProvider, titlesProvider, fragmentsProvider);
  }
}
