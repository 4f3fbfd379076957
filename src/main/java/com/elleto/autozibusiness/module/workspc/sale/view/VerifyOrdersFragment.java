/*
 * Shows a paged, searchable list of orders for one order type and status, both read from the
 * fragment arguments, and opens the detail screen when a row is tapped. Every load goes through
 * VerifyOrdersVM.listB2rOrder: the first lazy load, pull-to-refresh, the search key, clearing and
 * load-more. pageNo is the cursor shared by all of these and holds the next page to request. The
 * view model fills the shared adapter and posts "complete" through Messenger, and this fragment
 * turns that message into the end of the refresh animation. initViews reads the injected mVm, so
 * injection has to happen before it.
 */
package com.elleto.autozibusiness.module.workspc.sale.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import base.lib.util.NavigateUtils;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentVerifyOrdersBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.viewmodel.VerifyOrdersVM;

import javax.inject.Inject;

public class VerifyOrdersFragment extends LazyLoadFragment<FragmentVerifyOrdersBinding> {

    /**
     * Each call site passes pageNo++, so the request uses the current value and the field moves
     * one ahead. For example, a refresh sets 1 and requests page 1, leaving 2, so the next
     * load-more requests page 2.
     */
    private int pageNo = 1;
    private String orderStatus = "";
    private String orderType = "";
    private String keyWords = "";
    private String timeRange = "s001";
    /**
     * Set from outside through setFlag and null until then. It is not sent to the server; it only
     * lets the view model decide whether to reset the search after a keyword load.
     */
    private String flag;

    @Inject
    VerifyOrdersVM mVm;

    /**
     * The type and status go into the arguments rather than fields, so initViews can read them
     * back even when the system recreates the fragment.
     */
    public static VerifyOrdersFragment getInstance(String orderType, String orderStatus) {
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        args.putString("orderStatus", orderStatus);
        VerifyOrdersFragment verifyOrdersFragment = new VerifyOrdersFragment();
        verifyOrdersFragment.setArguments(args);
        return verifyOrdersFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_verify_orders;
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
        orderStatus = getArguments().getString("orderStatus");
        orderType = getArguments().getString("orderType");

        // Only "10" and "20" change the hint. Any other type keeps the view model's default, which
        // is the same text as "10".
        switch (orderType){
            case "10":
                mVm.searchHint.set("搜索销售单号/客户名称");
                break;
            case "20":
                mVm.searchHint.set("搜索退单号/客户名称");
                break;
        }

        mVm.getAdapter().setOrderType(orderType);

        mBinding.setViewModel(mVm);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setEmptyView(R.layout.item_empty, mBinding.refreshLayout);

        setListener();

    }

    private void setListener() {
        // The filters are read from the fields at call time, so load-more keeps the current
        // keyword, status and time range.
        mVm.getAdapter().setOnLoadMoreListener(() -> mVm.listB2rOrder(pageNo++, orderStatus, orderType, keyWords, timeRange, flag), mBinding.recyclerView);
        mVm.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // The view model only ever adds rows that wrap a SaleOrderBean.ListBean, so this cast
            // matches every row. The detail screen is started with request code 1000.
            MultipleItem multipleItem = mVm.getAdapter().getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("orderHeaderId", ((SaleOrderBean.ListBean) multipleItem.getData()).orderHeaderId);
            bundle.putString("orderType", orderType);
            NavigateUtils.startActivityForResult(SaleOrderDetailActivity.class, 1000, bundle);
        });

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the view model drop the old rows before it adds the new page.
            pageNo = 1;
            mVm.listB2rOrder(pageNo++, orderStatus, orderType, keyWords, timeRange, flag);
        });

        mBinding.etSale.setOnEditorActionListener((v, actionId, event) -> {
            // Inside this lambda "flag" names this local boolean, so the field has to be written
            // as this.flag. Returning true consumes only the search action; other IME actions fall
            // through to default handling.
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWords = mBinding.etSale.getText().toString();
                pageNo = 1;
                mVm.listB2rOrder(pageNo++, orderStatus, orderType, keyWords, timeRange, this.flag);

                flag = true;
            }
            return flag;
        });

        mBinding.etSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text. Typing alone does not
                // filter the list.
                mBinding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        mBinding.ivClear.setOnClickListener(v -> clear());

        // The view model posts "complete" after every success and every error, so the refresh
        // spinner stops either way.
        Messenger.getDefault().register(this, "complete", () -> mBinding.refreshLayout.finishRefresh());
    }

    @Override
    public void requestData() {
        // When mVm is still null nothing is loaded, but pageNo is reset either way.
        pageNo = 1;
        if (mVm != null)
            mVm.listB2rOrder(pageNo++, orderStatus, orderType, keyWords, timeRange, flag);
    }


    /**
     * Drops the keyword and the flag and reloads page 1 unfiltered. The view model also calls this
     * after a flagged keyword search has loaded. Emptying the box fires afterTextChanged, which
     * hides the clear icon.
     */
    public void clear() {
        mBinding.etSale.setText("");
        mBinding.etSale.clearFocus();
        keyWords = "";
        flag = "";
        pageNo = 1;
        mVm.listB2rOrder(pageNo++, orderStatus, orderType, keyWords, timeRange, flag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Without this, a "complete" from a request still in flight would reach this fragment
        // after its view and binding are gone.
        Messenger.getDefault().unregister(this);

    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
