/*
 * Shows two InFragment pages, built with arguments "0" and "1", in a ViewPager under two header
 * tabs, purchase and sale, and keeps the highlighted tab in step with the visible page. The
 * starting tab comes from the DEPOT_INDEX extra, and select recolours the tabs and moves the
 * pager. Each resume asks the view model to load warehouses. Tapping the title opens a dropdown
 * list backed by the view model's adapter, and a picked item goes to the view model. A "wareHouse"
 * Messenger message passes the chosen warehouse to both fragments and refreshes the count badges
 * until onDestroy unregisters it.
 */
package com.elleto.autozibusiness.module.workspc.depot.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import base.lib.widget.popwindow.CommonPopWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityInBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.base.FragmentPagerAdapter;
import com.elleto.autozibusiness.module.workspc.depot.model.WareHouseBean;
import com.elleto.autozibusiness.module.workspc.depot.viewmodel.InVm;

import java.util.ArrayList;

import javax.inject.Inject;

public class InActivity extends BaseActivity<ActivityInBinding> implements CommonPopWindow.ViewInterface {
    public static final String DEPOT_INDEX = "depot_index";

    /**
     * Filled in initViews with index 0 as the purchase page and index 1 as the sale page; the
     * wareHouse handler casts both entries to InFragment, so the order matters.
     */
    @Inject
    ArrayList<Fragment> mFragments;
    @Inject
    FragmentPagerAdapter mPagerAdapter;

    @Inject
    InVm mVm;

    /**
     * Current tab, 0 for purchase and 1 for sale, set from the intent, tab clicks and page swipes.
     */
    private int mIndex;
    /**
     * Most recently built dropdown; the list item click in getChildView dismisses it.
     */
    private CommonPopWindow popWindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_in;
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
        // S3/S5: the tab comes from depot_index; S4: the "wareHouse" handler needs both pages.
        mIndex = getIntent().getIntExtra(DEPOT_INDEX, 0);
        mBinding.setViewModel(mVm);
        // Both pages are added before the adapter is attached and select moves the pager to
        // mIndex.
        mFragments.add(InFragment.getInstance("0"));
        mFragments.add(InFragment.getInstance("1"));
        mBinding.viewPager.setAdapter(mPagerAdapter);
        select(mIndex);
        setListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the warehouse data is reloaded when the user comes back to this
        // screen.
        mVm.getWareHouse();
    }

    private void setListener() {
        mBinding.layoutPurchase.setOnClickListener(this::onPurchaseClick);
        mBinding.layoutSale.setOnClickListener(this::onSaleClick);
        mBinding.tvTitle.setOnClickListener(v -> {
            // Opens only when there is at least one warehouse and no dropdown is already showing,
            // so repeated taps do not stack popups; with a count of 0 a tap does nothing.
            if (mVm.getWareHouseCount() > 0 && (popWindow == null || !popWindow.isShowing())) {
                popWindow = new CommonPopWindow.Builder(this)
                        .setView(R.layout.popup_down)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
                // Anchored under the title with a 10 pixel downward offset.
                popWindow.showAsDropDown(v, 0, 10);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mIndex and the tab colours correct when the user swipes instead of tapping
                // a tab.
                mIndex = position;
                select(mIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Messenger.getDefault().register(this, "wareHouse",
                WareHouseBean.ListBean.class, listBean -> {
                    ((InFragment)mFragments.get(0)).setParam(listBean.wareHouseName,
                            listBean.wareHouseId,"");
                    ((InFragment)mFragments.get(1)).setParam(listBean.wareHouseName,
                            listBean.wareHouseId,"");
                    // A badge shows only for a positive count; for example purchaseOrderNum 3
                    // shows "3" and 0 hides the purchase badge.
                    mBinding.tvNumPurchase.setVisibility(listBean.purchaseOrderNum>0?View.VISIBLE:View.GONE);
                    mBinding.tvNumSale.setVisibility(listBean.salesReturnNum>0?View.VISIBLE:View.GONE);
                    mBinding.tvNumPurchase.setText(""+listBean.purchaseOrderNum);
                    mBinding.tvNumSale.setText(""+listBean.salesReturnNum);
                });
    }

    void onPurchaseClick(View v) {
        // Tapping the tab that is already active does nothing.
        if (mIndex != 0) {
            mIndex = 0;
            select(mIndex);
        }
    }
    void onSaleClick(View v) {
        if (mIndex != 1) {
            mIndex = 1;
            select(mIndex);
        }
    }

    /**
     * The colours follow the argument but the pager follows the field, so every caller sets mIndex
     * to i first; a value other than 0 or 1 leaves the colours unchanged.
     */
    private void select(int i) {
        switch (i) {
            case 0:
                mBinding.tvPurchase.setTextColor(getResources().getColor(R.color.color_3377FF));
                mBinding.linePurchase.setBackgroundColor(getResources().getColor(R.color.color_3377FF));
                mBinding.tvSale.setTextColor(getResources().getColor(R.color.color_737373));
                mBinding.lineSale.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 1:
                mBinding.tvPurchase.setTextColor(getResources().getColor(R.color.color_737373));
                mBinding.linePurchase.setBackgroundColor(getResources().getColor(R.color.white));
                mBinding.tvSale.setTextColor(getResources().getColor(R.color.color_3377FF));
                mBinding.lineSale.setBackgroundColor(getResources().getColor(R.color.color_3377FF));
                break;
        }
        mBinding.viewPager.setCurrentItem(mIndex);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setOnItemClickListener((adapter, view1, position) -> {
            WareHouseBean.ListBean bean = (WareHouseBean.ListBean) adapter.getData().get(position);
            mVm.setWareHouseData(bean);
            popWindow.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wareHouse handler from touching this activity's views after it is destroyed.
        Messenger.getDefault().unregister(this);
    }

}
