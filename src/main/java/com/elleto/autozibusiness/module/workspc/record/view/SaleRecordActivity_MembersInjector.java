/*
 * Fills SaleRecordActivity's view model, tab titles, page fragments and pager adapter from four
 * providers through Dagger's MembersInjector contract. injectMembers sets all four on a non-null
 * instance in a fixed order, and each static inject method sets one field by itself.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import android.support.v4.app.Fragment;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.SaleRecordViewModel;
import java.util.ArrayList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleRecordActivity_MembersInjector implements MembersInjector<SaleRecordActivity> {
  private final Provider<SaleRecordViewModel> mViewModelProvider;
  /**
   * Titles and fragments are both ArrayList providers and differ only in their type arguments, so
   * the constructor's argument order is what keeps them apart.
   */
  private final Provider<ArrayList<String>> mTitlesProvider;
  private final Provider<ArrayList<Fragment>> mFragmentsProvider;
  private final Provider<FragmentPagerAdapter> mPagerAdapterProvider;

  public SaleRecordActivity_MembersInjector(
      Provider<SaleRecordViewModel> mViewModelProvider,
      Provider<ArrayList<String>> mTitlesProvider,
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    // Each assert only runs when Java assertions are enabled; without them a null provider first
    // fails at its get() during injection.
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mTitlesProvider != null;
    this.mTitlesProvider = mTitlesProvider;
    assert mFragmentsProvider != null;
    this.mFragmentsProvider = mFragmentsProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<SaleRecordActivity> create(
      Provider<SaleRecordViewModel> mViewModelProvider,
      Provider<ArrayList<String>> mTitlesProvider,
      Provider<ArrayList<Fragment>> mFragmentsProvider,
      Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    return new SaleRecordActivity_MembersInjector(mViewModelProvider, mTitlesProvider, mFragmentsProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(SaleRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is filled from its own provider, so titles, fragments and adapter come to the
    // activity as separate objects; the activity has to link them itself if the pager needs that.
    instance.mViewModel = mViewModelProvider.get();
    instance.mTitles = mTitlesProvider.get();
    instance.mFragments = mFragmentsProvider.get();
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  public static void injectMViewModel(SaleRecordActivity instance, Provider<SaleRecordViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMTitles(SaleRecordActivity instance, Provider<ArrayList<String>> mTitlesProvider) {
    instance.mTitles = mTitlesProvider.get();
  }

  /**
   * Replaces the fragment list on its own; a pager adapter that already holds the old list keeps
   * it.
   */
  public static void injectMFragments(SaleRecordActivity instance, Provider<ArrayList<Fragment>> mFragmentsProvider) {
    instance.mFragments = mFragmentsProvider.get();
  }

  /**
   * Sets only the pager adapter, and like the other static setters it has no null check on the
   * instance.
   */
  public static void injectMPagerAdapter(SaleRecordActivity instance, Provider<FragmentPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
