/*
 * Fills InActivity's three injected fields, the fragment list, the pager adapter and the view
 * model, each from its own provider. injectMembers sets all three after a null check, while each
 * static method sets just one field. The activity's fields must stay non-private and keep these
 * names, or the direct assignments here no longer compile.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InVm;
import java.util.ArrayList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InActivity_MembersInjector implements MembersInjector<InActivity> {
  private final Provider<ArrayList<Fragment>> mFragmentsProvider;
  private final Provider<FragmentPagerAdapter> mPagerAdapterProvider;
  private final Provider<InVm> mVmProvider;

  public InActivity_MembersInjector(
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider,
      Provider<InVm> mVmProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert mFragmentsProvider != null;
    this.mFragmentsProvider = mFragmentsProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<InActivity> create(
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider,
      Provider<InVm> mVmProvider) {
    return new InActivity_MembersInjector(mFragmentsProvider, mPagerAdapterProvider, mVmProvider);
  }

  @Override
  public void injectMembers(InActivity instance) {
    // A null target throws at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order: fragments, adapter, view model; each get() may hand out
    // a new object or a scoped one, depending on the provider.
    instance.mFragments = mFragmentsProvider.get();
    instance.mPagerAdapter = mPagerAdapterProvider.get();
    instance.mVm = mVmProvider.get();
  }

  /**
   * Sets only mFragments and leaves the other two fields as they are; there is no null check on
   * instance here.
   */
  public static void injectMFragments(InActivity instance, Provider<ArrayList<Fragment>> mFragmentsProvider) {
    instance.mFragments = mFragmentsProvider.get();
  }

  public static void injectMPagerAdapter(InActivity instance, Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  public static void injectMVm(InActivity instance, Provider<InVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
