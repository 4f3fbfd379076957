/*
 * Sets the five @Inject fields of a SaleOrdersActivity, each from its own provider. injectMembers
 * rejects a null activity, then fetches view model, app bar, titles, fragments and pager adapter
 * in that order, with one get() per provider. The static inject methods each set one field without
 * the null check. Nothing is cached here, so every injection asks the providers anew.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.SaleOrdersVM;
import java.util.ArrayList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrdersActivity_MembersInjector implements MembersInjector<SaleOrdersActivity> {
  private final Provider<SaleOrdersVM> mVmProvider;
  private final Provider<AppBar> mAppBarProvider;
  private final Provider<ArrayList<String>> mTitlesProvider;
  private final Provider<ArrayList<Fragment>> mFragmentsProvider;
  private final Provider<FragmentPagerAdapter> mPagerAdapterProvider;

  public SaleOrdersActivity_MembersInjector(
      Provider<SaleOrdersVM> mVmProvider,
      Provider<AppBar> mAppBarProvider,
      Provider<ArrayList<String>> mTitlesProvider,
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    // Checked only with assertions enabled; without them a null provider fails later, when
    // injectMembers calls get() on it.
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
    assert mAppBarProvider != null;
    this.mAppBarProvider = mAppBarProvider;
    assert mTitlesProvider != null;
    this.mTitlesProvider = mTitlesProvider;
    assert mFragmentsProvider != null;
    this.mFragmentsProvider = mFragmentsProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  /**
   * Returns a new injector on every call; two injectors built from the same providers behave
   * alike.
   */
  public static MembersInjector<SaleOrdersActivity> create(
      Provider<SaleOrdersVM> mVmProvider,
      Provider<AppBar> mAppBarProvider,
      Provider<ArrayList<String>> mTitlesProvider,
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    return new SaleOrdersActivity_MembersInjector(mVmProvider, mAppBarProvider, mTitlesProvider, mFragmentsProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(SaleOrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
    instance.mAppBar = mAppBarProvider.get();
    // initViews appends pages and titles to these lists after injection. Injecting the same
    // activity again swaps in whatever lists the providers return next, and the pages already
    // added are no longer in the fields.
    instance.mTitles = mTitlesProvider.get();
    instance.mFragments = mFragmentsProvider.get();
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  public static void injectMVm(SaleOrdersActivity instance, Provider<SaleOrdersVM> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }

  public static void injectMAppBar(SaleOrdersActivity instance, Provider<AppBar> mAppBarProvider) {
    instance.mAppBar = mAppBarProvider.get();
  }

  /**
   * Like injectMembers for this one field but with no null check, so a null activity throws
   * NullPointerException when the field is written.
   */
  public static void injectMTitles(SaleOrdersActivity instance, Provider<ArrayList<String>> mTitlesProvider) {
    instance.mTitles = mTitlesProvider.get();
  }

  public static void injectMFragments(SaleOrdersActivity instance, Provider<ArrayList<Fragment>> mFragmentsProvider) {
    instance.mFragments = mFragmentsProvider.get();
  }

  public static void injectMPagerAdapter(SaleOrdersActivity instance, Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
