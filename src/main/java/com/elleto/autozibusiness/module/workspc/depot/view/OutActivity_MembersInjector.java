/*
 * Injects OutActivity's fragment list, pager adapter and view model from three providers.
 * injectMembers fills all three after a null check, and injectMFragments, injectMPagerAdapter and
 * injectMVm each fill one field without it. OutActivity reads all three fields in initViews, so
 * injection has to finish first.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM;
import java.util.ArrayList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutActivity_MembersInjector implements MembersInjector<OutActivity> {
  private final Provider<ArrayList<Fragment>> mFragmentsProvider;
  private final Provider<FragmentPagerAdapter> mPagerAdapterProvider;
  private final Provider<OutVM> mVmProvider;

  public OutActivity_MembersInjector(
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider,
      Provider<OutVM> mVmProvider) {
    // The asserts run only when assertions are enabled; without them a null provider is stored and
    // fails at its first get().
    assert mFragmentsProvider != null;
    this.mFragmentsProvider = mFragmentsProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<OutActivity> create(
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider,
      Provider<OutVM> mVmProvider) {
    return new OutActivity_MembersInjector(mFragmentsProvider, mPagerAdapterProvider, mVmProvider);
  }

  @Override
  public void injectMembers(OutActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a separate request, so a provider without scope hands out a new object on
    // every injection.
    instance.mFragments = mFragmentsProvider.get();
    instance.mPagerAdapter = mPagerAdapterProvider.get();
    instance.mVm = mVmProvider.get();
  }

  /**
   * The static setters change one field and skip the null check, so a null instance throws a plain
   * NullPointerException.
   */
  public static void injectMFragments(OutActivity instance, Provider<ArrayList<Fragment>> mFragmentsProvider) {
    instance.mFragments = mFragmentsProvider.get();
  }

  public static void injectMPagerAdapter(OutActivity instance, Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  public static void injectMVm(OutActivity instance, Provider<OutVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
