/*
 * Hosts the workbench tab: it injects WorkbenchVm through the shared Dagger fragment component and
 * binds it to the fragment_workbench layout, adding no listeners of its own.
 */
package com.elleto.autozibusiness.module.home.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentWorkbenchBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.home.viewmodel.WorkbenchVm;

import javax.inject.Inject;

public class WorkbenchFragment extends BaseFragment<FragmentWorkbenchBinding> {
    @Inject
    WorkbenchVm mVm;

    /**
     * Creates the fragment without setting any arguments Bundle.
     */
    public static WorkbenchFragment getInstance() {
        WorkbenchFragment fragment = new WorkbenchFragment();
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    /**
     * mVm must already have been injected by initInjector, since it is bound here.
     */
    @Override
    protected void initViews() {
        mBinding.setViewModel(mVm);

    }

}
