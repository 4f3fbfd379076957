/*
 * Runs the dispatch screen: initViews adds the two OutFragment pages to the injected list before
 * giving the pager its adapter, then shows the tab named by the extra and installs the listeners.
 * The tab headers, pager swipes and select keep mIndex, the header colors and the current page in
 * step. onResume reloads the warehouses, and choosing one in the title popup passes it to the view
 * model. A "wareHouse" message carrying a warehouse updates the title, the dot, both pages and
 * both counters; that registration lasts until onDestroy.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import base.lib.widget.popwindow.CommonPopWindow;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityOutBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.WareHouseBean;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.OutVM;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Dispatch screen (发货管理): two tabs, purchase returns (0) and sale orders to ship (1), over a
 * ViewPager, for the warehouse chosen in the title's popup. Extra depot_index picks the tab.
 */
public class OutActivity extends BaseActivity<ActivityOutBinding> implements CommonPopWindow.ViewInterface {
    /**
     * Intent extra key for the first tab: 0 for purchase returns, 1 for sale orders, and 0 when
     * the extra is missing; any other value leaves both headers gray.
     */
    public static final String DEPOT_INDEX = "depot_index";

    @Inject
    ArrayList<Fragment> mFragments;
    @Inject
    FragmentPagerAdapter mPagerAdapter;

    @Inject
    OutVM mVm;

    /**
     * Index of the selected tab, kept equal to the pager's current page by select and the page
     * change listener.
     */
    private int mIndex;
    /**
     * Built on a title tap whenever no popup is showing, and kept so the item click can dismiss
     * it.
     */
    private CommonPopWindow popWindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_out;
    }

    @Override
    protected void initInjector() {
        DaggerCommonComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mIndex = getIntent().getIntExtra(DEPOT_INDEX, 0);
        mBinding.setViewModel(mVm);
        // The order of the adds fixes the page positions: type "0" at 0 and type "1" at 1, the
        // same indices select and the tab headers use.
        mFragments.add(OutFragment.getInstance("0"));
        mFragments.add(OutFragment.getInstance("1"));
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // select runs before setListener, so this first setCurrentItem reaches no page listener of
        // this class.
        select(mIndex);
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The warehouse list is reloaded every time the screen comes back to the front.
        mVm.getWareHouse();
    }

    private void setListener() {
        mBinding.layoutPurchase.setOnClickListener(v -> {
            // The index check skips the work when the tapped tab is already selected.
            if (mIndex != 0) {
                mIndex = 0;
                select(mIndex);
            }
        });
        mBinding.layoutSale.setOnClickListener(v -> {
            if (mIndex != 1) {
                mIndex = 1;
                select(mIndex);
            }
        });
        mBinding.tvTitle.setOnClickListener(v -> {
            // The popup opens only when the view model has at least one warehouse and no popup is
            // showing; a closed popup is built again from scratch.
            if (mVm.getWareHouseCount() > 0 && (popWindow == null || !popWindow.isShowing())) {
                popWindow = new CommonPopWindow.Builder(OutActivity.this)
                        .setView(R.layout.popup_down)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setViewOnclickListener(OutActivity.this)
                        .setOutsideTouchable(true)
                        .create();
                // Dropped below the title with an x offset of 0 and a y offset of 10.
                popWindow.showAsDropDown(v, 0, 10);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes land here too, so mIndex follows the pager; select then sets the current
                // item to the page already showing.
                mIndex = position;
                select(mIndex);
            }
        });
        // Each message is applied to both pages through setParam; the cast to OutFragment holds
        // for the two pages initViews adds.
        Messenger.getDefault().register(this, "wareHouse", WareHouseBean.ListBean.class, listBean -> {
            mVm.wareHouse.set(listBean.wareHouseName);
            mVm.setShowDot(listBean);
            for (Fragment fragment : mFragments) {
                ((OutFragment) fragment).setParam(listBean.wareHouseName, listBean.wareHouseId, "");
            }
            // A counter shows only when it is above zero: with purchaseOrderNum 3 and
            // salesReturnNum 0, the purchase tab shows "3" and the sale tab's counter is hidden.
            mBinding.tvNumPurchase.setVisibility(listBean.purchaseOrderNum > 0 ? View.VISIBLE : View.GONE);
            mBinding.tvNumSale.setVisibility(listBean.salesReturnNum > 0 ? View.VISIBLE : View.GONE);
            // Joining with "" makes a string, so setText does not read the number as a string
            // resource id.
            mBinding.tvNumPurchase.setText("" + listBean.purchaseOrderNum);
            mBinding.tvNumSale.setText("" + listBean.salesReturnNum);
        });
    }

    /**
     * Marks tab i with blue text and a blue underline, turns the other tab gray with a white
     * underline, and moves the pager to page i.
     */
    private void select(int i) {
        int blue = getResources().getColor(R.color.color_3377FF);
        int gray = getResources().getColor(R.color.color_737373);
        int white = getResources().getColor(R.color.white);
        mBinding.tvPurchase.setTextColor(i == 0 ? blue : gray);
        mBinding.linePurchase.setBackgroundColor(i == 0 ? blue : white);
        mBinding.tvSale.setTextColor(i == 1 ? blue : gray);
        mBinding.lineSale.setBackgroundColor(i == 1 ? blue : white);
        mBinding.viewPager.setCurrentItem(i);
    }

    /** Fills the title popup with the other warehouses; picking one switches the pages to it. */
    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(mVm.getAdapter());
        // A new listener is set on the shared adapter each time the popup is built, replacing the
        // old one; a tap hands the item to the view model and closes the popup held in popWindow.
        mVm.getAdapter().setOnItemClickListener((adapter, view1, position) -> {
            mVm.setWareHouseData(mVm.getAdapter().getItem(position));
            popWindow.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the "wareHouse" registration, so the messenger no longer calls into this destroyed
        // activity.
        Messenger.getDefault().unregister(this);
    }
}
