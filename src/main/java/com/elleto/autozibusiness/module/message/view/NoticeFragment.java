/*
 * System notice fragment. It binds frag_notice and injects its NoticeViewModel through a fragment
 * component built from the app component and BaseFragment's per-fragment component. It then gives
 * that view model to the layout and asks it to load.
 */
package com.elleto.autozibusiness.module.message.view;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragNoticeBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.message.viewmodel.NoticeViewModel;

import javax.inject.Inject;

/** The system notices list (systemHint). The first commit names it only as an inject target. */
public class NoticeFragment extends BaseFragment<FragNoticeBinding> {

    @Inject
    NoticeViewModel mViewModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_notice;
    }

    @Override
    protected void initInjector() {
        // Relies on BaseFragment having built the fragment component before calling initInjector.
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The binding gets the view model before the load starts, so the layout already observes
        // it.
        mBinding.setViewModel(mViewModel);
        // Runs on every onCreateView, so a recreated view loads its data again.
        mViewModel.getData();
    }
}
