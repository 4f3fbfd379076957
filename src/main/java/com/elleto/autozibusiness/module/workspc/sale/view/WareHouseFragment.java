/*
 * Drawer page listing the stock rows of one goods by warehouse. The host feeds it through setData
 * and setWaraHomeType, which both act on the adapter created with the fragment, so they work
 * before the view exists. initViews only attaches that adapter to the list. A tap hands the row to
 * the host activity through WareHouseListener.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragWareHouseBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.workspc.sale.adapter.WareHouseAdapter2;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.WareHouseVM;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Drawer page listing the warehouses of a goods. Picking one hands it to the host's
 * WareHouseListener, which closes the drawer.
 */
public class WareHouseFragment extends BaseFragment<FragWareHouseBinding> {

    /** Implemented by the host: called with the chosen warehouse. */
    public interface WareHouseListener {
        void closeDrawer(SecondOrderBean.GgcStockBean bean);
    }

    @Inject
    WareHouseVM mVm;

    private WareHouseAdapter2 mAdapter = new WareHouseAdapter2();

    /** 1: the warehouse of the whole order, 2: the warehouse of one sub-order. */
    private int mType;

    /**
     * Only this factory installs the tap handler, so a fragment built with the constructor ignores
     * taps.
     */
    public static WareHouseFragment newsInstance() {
        WareHouseFragment fragment = new WareHouseFragment();
        fragment.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The host is looked up at tap time; a host that is not a WareHouseListener, or no
            // host at all, makes the tap do nothing.
            if (fragment.getActivity() instanceof WareHouseListener) {
                ((WareHouseListener) fragment.getActivity()).closeDrawer(fragment.mAdapter.getItem(position));
            }
        });
        return fragment;
    }

    public WareHouseAdapter2 getAdapter() {
        return mAdapter;
    }

    /**
     * Returns the type last given to setWaraHomeType, 0 before any call.
     */
    public int getType() {
        return mType;
    }

    public void setWaraHomeType(int type, String wareHouseId) {
        mType = type;
        mAdapter.setWareHouseId(wareHouseId);
    }

    public void setData(ArrayList<SecondOrderBean.GgcStockBean> stockList) {
        // Null gives an empty list; any other list is copied, so later changes to the caller's
        // list don't reach the adapter.
        mAdapter.setNewData(stockList == null ? new ArrayList<>() : new ArrayList<>(stockList));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_ware_house;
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
        mBinding.tvTitle.setText("选择仓库");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }
}
