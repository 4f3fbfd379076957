/*
 * Lists the orders of one warehouse and one type in a lazily loaded page, with pull-to-refresh,
 * load-more and an empty view, all driven by the injected InFragmentVm. The warehouse can arrive
 * before or after the views exist: setParam stores it, initViews hands the stored id to the view
 * model, and setParam on an injected fragment also reloads. An "in_complete" message stops the
 * refresh animation, and that registration is dropped in onDestroyView.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentInBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InFragmentVm;
import com.kelin.mvvmlight.messenger.Messenger;

import javax.inject.Inject;

/**
 * A page of the receiving screen: type "0" direct purchases, type "1" returned sale orders, of the
 * warehouse the host sets with setParam.
 */
public class InFragment extends LazyLoadFragment<FragmentInBinding> {

    @Inject
    InFragmentVm mVm;

    /**
     * mType comes from the arguments set in getInstance; the warehouse fields keep a setParam that
     * arrives before initViews.
     */
    private String mType;
    private String mWareHouseName;
    private String mWareHouseId;

    /**
     * The type goes into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static InFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        InFragment fragment = new InFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the warehouse (name, id) whose orders the page lists and reloads it when it is shown.
     * The third value is not used by this page.
     */
    public void setParam(String wareHouseName, String wareHouseId, String param) {
        mWareHouseName = wareHouseName;
        mWareHouseId = wareHouseId;
        // mVm is null until injection has run; before that the id is only stored, and initViews
        // passes it on later.
        if (mVm != null) {
            mVm.setWareHouseId(wareHouseId);
            mVm.getData(true);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_in;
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
        // getArguments() is null for a fragment not made with getInstance, which would throw here.
        mType = getArguments().getString("type");
        mVm.setType(mType);
        // Carries over a warehouse set before the views were built; it is null if none has come
        // yet.
        mVm.setWareHouseId(mWareHouseId);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setEmptyView(R.layout.item_empty, mBinding.refreshLayout);
        mVm.getAdapter().setOnLoadMoreListener(() -> mVm.getData(false), mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mVm.getData(true));
        // Registered for each view; onDestroyView unregisters, so a rebuilt view registers again
        // and no old callback stays behind.
        Messenger.getDefault().register(this, "in_complete", () -> mBinding.refreshLayout.finishRefresh());
    }

    @Override
    public void requestData() {
        // Loads the first page again, just like a pull-to-refresh.
        mVm.getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Messenger.getDefault().unregister(this);
    }
}
