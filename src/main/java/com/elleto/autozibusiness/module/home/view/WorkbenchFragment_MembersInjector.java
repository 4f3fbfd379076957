/*
 * Fills WorkbenchFragment's mVm field with a WorkbenchVm drawn from the provider each time a
 * component injects the fragment. Because get() runs per injection, whether instances are reused
 * depends on the provider's scope.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkbenchFragment_MembersInjector implements MembersInjector<WorkbenchFragment> {
  private final Provider<WorkbenchVm> mVmProvider;

  public WorkbenchFragment_MembersInjector(
      Provider<WorkbenchVm> mVmProvider) {
    // Only checked with JVM assertions on; otherwise the failure shows at get().
    assert mVmProvider != null;
    this.mVmProvider = mVmProvider;
  }

  public static MembersInjector<WorkbenchFragment> create(
      Provider<WorkbenchVm> mVmProvider) {
    return new WorkbenchFragment_MembersInjector(mVmProvider);
  }

  @Override
  public void injectMembers(WorkbenchFragment instance) {
    // Fails immediately on a null fragment with a named error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mVm = mVmProvider.get();
  }

  /**
   * Static variant that assigns the field without checking the instance for null.
   */
  public static void injectMVm(WorkbenchFragment instance, Provider<WorkbenchVm> mVmProvider) {
    instance.mVm = mVmProvider.get();
  }
}
