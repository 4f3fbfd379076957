/*
 * Shows one filtered page of purchase orders with pull to refresh. getInstance stores the status
 * and type as arguments. requestData, the LazyLoadFragment hook, hands them to the injected
 * OrderViewModel, which loads the list. A pull calls refresh on the same view model. The Messenger
 * registrations belong to this fragment, and onDestroyView releases them.
 */
package com.elleto.autozibusiness.module.order.view;

import android.os.Bundle;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragOrderBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.order.viewmodel.OrderViewModel;
import com.kelin.mvvmlight.messenger.Messenger;

import javax.inject.Inject;

/**
 * A page of purchase (B2R) orders of one status and type. OrderViewModel reports the end of a load
 * on Messenger "complete" (or "empty" when nothing came), which ends the pull to refresh.
 */
public class OrderFragment extends LazyLoadFragment<FragOrderBinding> {

    @Inject
    OrderViewModel mViewModel;

    /**
     * Keeping the values in arguments rather than in fields lets them survive when the system
     * recreates the fragment.
     */
    public static OrderFragment getInstance(String orderStatus, String orderType) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        bundle.putString("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_order;
    }

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mBinding.setViewModel(mViewModel);
        mBinding.refreshLayout.setOnRefreshListener(layout -> mViewModel.refresh());
        // Both tokens run the same action, so the indicator stops whether a load brought rows or
        // none.
        Messenger.getDefault().register(this, "complete", () -> mBinding.refreshLayout.finishRefresh());
        Messenger.getDefault().register(this, "empty", () -> mBinding.refreshLayout.finishRefresh());
    }

    @Override
    public void requestData() {
        Bundle bundle = getArguments();
        // getArguments is non-null only for fragments built by getInstance; a fragment created any
        // other way throws NullPointerException here.
        mViewModel.setOrderParam(bundle.getString("orderStatus"), bundle.getString("orderType"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every Messenger registration for this fragment, so the lambdas holding mBinding
        // are not called after the view is gone. A later initViews can then register again without
        // doubling the callbacks.
        Messenger.getDefault().unregister(this);
    }
}
