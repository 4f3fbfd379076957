/*
 * Screen that lists directory goods and lets the user search, refresh, page, filter by shelf
 * status and edit prices. Dagger injects DirectoryVm, which owns the list adapter. initViews wires
 * every input to the view model and starts the first search. A Messenger message stops the
 * pull-to-refresh indicator, and price edits from the edit dialogs arrive through
 * DirectoryGoodsEditListener and are passed on to the view model.
 */
package com.elleto.autozibusiness.module.workspc.directory.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import base.lib.widget.popwindow.CommonPopWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityDirectoryBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.elleto.autozibusiness.module.workspc.directory.adapter.ShelfStatusAdapter;
import com.elleto.autozibusiness.module.workspc.directory.model.ShelfStatusBean;
import com.elleto.autozibusiness.module.workspc.directory.viewmodel.DirectoryVm;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import rx.functions.Action0;

public class DirectoryActivity extends BaseActivity<ActivityDirectoryBinding> implements OnRefreshListener, CommonPopWindow.ViewInterface, BaseQuickAdapter.OnItemClickListener, DirectoryGoodsEditListener {
    public static final String DIRECTORY_STATUS = "directory_status";
    /**
     * These values match the item types DirectoryAdapter registers: 0 for distribution rows and 1
     * for retail rows.
     */
    public static final int DIRECTORY_DISTRIBUTION = 0;
    public static final int DIRECTORY_RETAIL = 1;
    /**
     * The edit dialog validates prices only for SHELF_STATUS_UP, and the adapter's label test uses
     * the same value, 2.
     */
    public static final int SHELF_STATUS_UP = 2;
    public static final int SHELF_STATUS_DOWN = 3;
    @Inject
    DirectoryVm mVm;
    private CommonPopWindow popWindow;
    private ShelfStatusAdapter shelfStatusAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_directory;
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
        mVm.setActivity(this);
        mBinding.setViewModel(mVm);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvShelfStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built only when none exists or the last one is hidden, so a tap
                // while it is open does not stack a second one.
                if (popWindow == null || !popWindow.isShowing()) {
                    popWindow = new CommonPopWindow.Builder(DirectoryActivity.this)
                            .setView(R.layout.popup_down)
                            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setViewOnclickListener(DirectoryActivity.this)
                            .setOutsideTouchable(true)
                            .create();
                    // Shown under the tapped view, offset 10 pixels down.
                    popWindow.showAsDropDown(v, 0, 10);
                }
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                // Only the keyboard's search action starts a search and is consumed; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mVm.search();
                    b = true;
                }
                return b;
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the search box has text.
                mBinding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // Empties the keyword through the bound field, then searches again with it.
        mBinding.ivClear.setOnClickListener(view -> {
            mBinding.etSearch.clearFocus();
            mVm.mKeyWork.set("");
            mVm.search();
        });
        // Registered before the first search below is started.
        registerMessager();
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        //设置 Load 加载更多事件
        mVm.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d("onLoadMoreRequested", "++");
                mVm.loadMore();
            }
        }, mBinding.recycleView);
        mBinding.recycleView.setAdapter(mVm.getAdapter());
        mBinding.switchLayout.setOnRefreshListener(this);
        // The first load takes the same path as pull-to-refresh and the clear button.
        mVm.search();
    }

    private void registerMessager() {
        Messenger.getDefault().register(this, "directory_refresh_complete", new Action0() {
            @Override
            public void call() {
                // Ends the pull-to-refresh animation whenever a message arrives on this token.
                mBinding.switchLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mVm.search();
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // CommonPopWindow calls this with the inflated popup_down view. It fills that view's list
        // with a ShelfStatusAdapter and routes item clicks back to onItemClick.
        RecyclerView recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(DirectoryActivity.this));
        shelfStatusAdapter = new ShelfStatusAdapter();
        recycle_view.setAdapter(shelfStatusAdapter);
        shelfStatusAdapter.setOnItemClickListener(DirectoryActivity.this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type check limits this handler to the popup's list; the picked entry goes to the
        // view model and the popup closes.
        if (adapter instanceof ShelfStatusAdapter) {
            ShelfStatusBean bean = ((ShelfStatusAdapter) adapter).getItem(position);
            mVm.setShelftatus(bean);
            popWindow.dismiss();
        }
    }


    @Override
    public void onRetailPriceChanged(String ggcGoodsAttrId, String salePrice, String settlePrice, String nonTaxPrice) {
        mVm.retailEditPrice(ggcGoodsAttrId, salePrice, settlePrice, nonTaxPrice);
    }

    @Override
    public void onDistributionPriceChanged(String ggcGoodsAttrId, String distributionPrice, String distributionSettlePrice, String storePrice) {
        mVm.distributionEditPrice(ggcGoodsAttrId, distributionPrice, distributionSettlePrice, storePrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every Messenger registration of this activity, so the refresh callback no longer
        // reaches its binding.
        Messenger.getDefault().unregister(this);
    }


}
