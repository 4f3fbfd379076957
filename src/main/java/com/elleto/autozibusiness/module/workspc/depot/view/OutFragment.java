/*
 * One lazily loaded page of the dispatch screen. getInstance stores the type in the arguments.
 * initViews passes that type to OutFragmentVm, along with any warehouse id already given through
 * setParam, and wires the list, empty view, load-more and pull-to-refresh. The view model sends
 * "out_complete" when a request ends, and the page stops its refresh spinner on it. The
 * registration is dropped again in onDestroyView.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentOutBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutFragmentVm;
import com.kelin.mvvmlight.messenger.Messenger;

import javax.inject.Inject;

/**
 * A page of the dispatch screen: type "0" purchase returns, type "1" sale orders to ship, of the
 * warehouse the host sets with setParam.
 */
public class OutFragment extends LazyLoadFragment<FragmentOutBinding> {

    @Inject
    OutFragmentVm mVm;

    private String mType;
    private String mWareHouseName;
    private String mWareHouseId;

    public static OutFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        OutFragment fragment = new OutFragment();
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
        // Before injection mVm is still null, so the warehouse is only remembered here and handed
        // over later in initViews; once injected, the page reloads at once.
        if (mVm != null) {
            mVm.setWareHouseId(wareHouseId);
            mVm.getData(true);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_out;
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
        mType = getArguments().getString("type");
        mVm.setType(mType);
        // If setParam has not run yet this is null, and the view model's getData then returns
        // without a request.
        mVm.setWareHouseId(mWareHouseId);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setEmptyView(R.layout.item_empty, mBinding.refreshLayout);
        mVm.getAdapter().setOnLoadMoreListener(() -> mVm.getData(false), mBinding.recyclerView);
        // A pull always reloads page 1; the spinner is stopped by the "out_complete" message
        // below, not by this listener.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mVm.getData(true));
        Messenger.getDefault().register(this, "out_complete", () -> mBinding.refreshLayout.finishRefresh());
    }

    /**
     * Reloads from page 1 whenever the lazy-load base asks this page for data.
     */
    @Override
    public void requestData() {
        mVm.getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps the refresh lambda, which holds mBinding, from being called
        // after the view is gone.
        Messenger.getDefault().unregister(this);
    }
}
