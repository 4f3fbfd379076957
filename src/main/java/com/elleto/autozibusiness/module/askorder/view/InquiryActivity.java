/*
 * Lists inquiries through the injected InquiryVm, which owns the adapter. The activity attaches
 * that adapter to the recycler view, sends pull-to-refresh to refresh and reaching the list end to
 * loadmore, and starts with one refresh. The Messenger registration on inquiry_token is the only
 * thing that stops the refresh spinner, and onDestroy removes it.
 */
package com.elleto.autozibusiness.module.askorder.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivityInquiryBinding;
import com.elleto.autozibusiness.injector.component.DaggerCommonComponent;
import com.elleto.autozibusiness.module.askorder.viewmodel.InquiryVm;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.kelin.mvvmlight.messenger.Messenger;

import javax.inject.Inject;

/**
 * Inquiries (extra inquiry_index): 0 those waiting for a quote, 1 all of them. Pull to refresh,
 * load more at the end.
 */
public class InquiryActivity extends BaseActivity<ActivityInquiryBinding> {

    @Inject
    InquiryVm mVm;
    @Inject
    AppBar mAppBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inquiry;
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
        // A missing inquiry_index extra counts as 0 and gives the first title.
        mAppBar.setTitle(getIntent().getIntExtra("inquiry_index", 0) == 0 ? "待报价" : "询价单查询");
        mBinding.layoutTitle.setAppbar(mAppBar);
        mBinding.setViewModel(mVm);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mVm.getInquiryAdapter());
        // switchLayout is passed as the parent that the item_empty view is inflated against.
        mVm.getInquiryAdapter().setEmptyView(R.layout.item_empty, mBinding.switchLayout);
        mVm.getInquiryAdapter().setOnLoadMoreListener(() -> mVm.loadmore(), mBinding.recyclerView);
        mBinding.switchLayout.setOnRefreshListener(() -> mVm.refresh());
        // The message text is ignored; any String posted on this token clears the spinner, so it
        // stays on until the view model posts one.
        Messenger.getDefault().register(this, "inquiry_token", String.class, s -> mBinding.switchLayout.setRefreshing(false));
        mVm.refresh();
    }

    /** A quoted inquiry leaves the list: reload it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AskOrderDetailViewModel sets RESULT_OK after a submitted quote; a return with any other
        // result leaves the list untouched.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mVm.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration made in initViews so the Messenger no longer holds this activity.
        Messenger.getDefault().unregister(this);
    }
}
