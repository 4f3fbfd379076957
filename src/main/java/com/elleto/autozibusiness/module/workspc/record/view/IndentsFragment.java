/*
 * Shows one tab of sales trade documents for a single order type, filtered by status, time range
 * and keyword, in either summary or detail mode. initViews wires the injected view model's
 * adapters, installs the listeners and seeds the default status and time choices from the first
 * entry of each filter list. Every filter change goes through requestData, which resets paging and
 * calls loadData. The popup filters share one callback, getChildView, which builds a status grid
 * or a time list depending on popStatus. Messenger messages "complete" and "change" end
 * pull-to-refresh and switch mode, and onDestroyView unregisters them.
 */
package com.elleto.autozibusiness.module.workspc.record.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import base.lib.util.NavigateUtils;
import base.lib.widget.popwindow.CommonPopWindow;
import base.lib.widget.recyclerview.decoration.SpacesItemDecoration;

import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentIndentsBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.LazyLoadFragment;
import com.elleto.autozibusiness.module.base.MultipleItem;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.workspc.record.adapter.OrderStatusAdapter;
import com.elleto.autozibusiness.module.workspc.record.adapter.OrderTimeAdapter;
import com.elleto.autozibusiness.module.workspc.record.model.OrderStatusBean;
import com.elleto.autozibusiness.module.workspc.record.model.OrderTimeBean;
import com.elleto.autozibusiness.module.workspc.record.viewmodel.IndentsFragmentVm;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;

import javax.inject.Inject;

/**
 * 营销记录[交易单据]----[订货单][退货单]---view
 *
 */
public class IndentsFragment extends LazyLoadFragment<FragmentIndentsBinding> implements CommonPopWindow.ViewInterface {

    @Inject
    IndentsFragmentVm mVm;
    private CommonPopWindow popWindow;
    /**
     * Holds the next page to request; loadData post-increments it, so it always runs one ahead of
     * the page last sent.
     */
    private int pageNo = 1;
    private String orderStatus = "";//汇总订单状态
    private String orderType = "";
    private String keyWords = "";
    private String timeRange = "";
    /**
     * Both positions stay -1 until setSearchTxt selects entry 0; they are passed to the popup
     * adapters so the current choice is marked when a popup opens.
     */
    private int orderStatusPosition = -1;
    private int orderTimePosition = -1;
    private boolean isHead = true;//是否汇总表
    /**
     * Must be set before showDialog, because getChildView reads it to decide which filter list to
     * build.
     */
    private int popStatus;//选择类型 0:订单状态／退货状态 1:时间
    /**
     * Both beans must be non-null before loadData runs, since it dereferences them; setSearchTxt
     * sets them during initViews.
     */
    private OrderStatusBean orderStatusBean;
    private OrderTimeBean orderTimeBean;

    /**
     * Stores the order type in the fragment arguments; SaleRecordActivity passes "10" for the
     * order tab and "20" for the return tab.
     */
    public static IndentsFragment getInstance(String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        IndentsFragment fragment = new IndentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_indents;
    }

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // The order type has to reach the list adapter and the status adapter before any data is
        // loaded, because both depend on it.
        orderType = getArguments().getString("orderType");
        mVm.getAdapter().setOrderType(orderType);
        mBinding.setViewModel(mVm);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mVm.getAdapter());
        mVm.getAdapter().setEmptyView(R.layout.item_empty, mBinding.refreshLayout);
        setListener();
        // 修改搜索框下划线颜色
        View underline = mBinding.searchView.findViewById(R.id.search_plate);
        underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The status list depends on both summary/detail mode and order type, so it is rebuilt
        // here before setSearchTxt reads its first entry.
        mVm.getStatusAdapter().setData(isHead, orderType);
        setSearchTxt();
    }

    /**
     * Resets both filters to entry 0 and shows their labels; get(0) needs both adapters to hold at
     * least one item, or it throws.
     */
    private void setSearchTxt(){
        orderStatusBean = mVm.getStatusAdapter().getData().get(0);
        orderStatusPosition = 0;
        mBinding.tvStatus.setText(orderStatusBean.txt);

        orderTimeBean = mVm.getTimeAdapter().getData().get(0);
        orderTimePosition = 0;
        mBinding.tvTime.setText(orderTimeBean.name);
    }

    private void setListener() {
        mBinding.tvStatus.setOnClickListener(v -> {
            popStatus = 0;
            showDialog(v);
        });
        mBinding.tvTime.setOnClickListener(v -> {
            popStatus = 1;
            showDialog(v);
        });
        // Load-more calls loadData directly without resetting pageNo, so it fetches the page after
        // the last one sent.
        mVm.getAdapter().setOnLoadMoreListener(this::loadData, mBinding.recyclerView);
        mVm.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Parent rows open RecordOrderDetailActivity with only the header id, while child rows
            // open OrderInfoActivity with the converted order and request code 1000; any other
            // item type is ignored.
            MultipleItem item = (MultipleItem) mVm.getAdapter().getData().get(position);
            if (item.getData() instanceof SaleOrderBean.ListBean) {//父项
                Bundle bundle = new Bundle();
                bundle.putString("orderHeaderId", ((SaleOrderBean.ListBean) item.getData()).orderHeaderId);
                bundle.putString("orderType", orderType);
                NavigateUtils.startActivity(RecordOrderDetailActivity.class,bundle);
            } else if (item.getData() instanceof SaleOrderBean.OrderListBean) {//子项
                SaleOrderBean.OrderListBean listBean = (SaleOrderBean.OrderListBean) item.getData();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRecord", true);
                bundle.putString("orderType", orderType);
                bundle.putSerializable("order", listBean.convertOrder());
                NavigateUtils.startActivityForResult(OrderInfoActivity.class, 1000, bundle);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1; the spinner is stopped later by the "complete"
            // message, not here.
            pageNo = 1;
            loadData();
        });

        //listener
        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyWords = query;
                requestData();
                mBinding.searchView.clearFocus();
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only clearing the box reloads, with an empty
                // keyword, so the unfiltered list comes back without a submit.
                if (TextUtils.isEmpty(newText)) {
                    keyWords = newText;
                    requestData();
                    mBinding.searchView.clearFocus();
                }
                return false;
            }
        });
        mBinding.searchView.setOnCloseListener(() -> {//关闭搜索
            // Closing only clears the keyword and does not reload, so the list keeps its filtered
            // results until the next request.
            keyWords = "";
            return false;
        });

        Messenger.getDefault().register(this, "complete", () -> mBinding.refreshLayout.finishRefresh());

        Messenger.getDefault().register(this, "change", String.class, s -> {
            // An unknown string leaves isHead unchanged, but the status list is still rebuilt, the
            // filters reset to entry 0 and the data reloaded.
            switch (s) {
                case "汇总":
                    isHead = true;
                    mVm.showGood(false);
                    break;
                case "明细":
                    isHead = false;
                    mVm.showGood(true);
                    break;
                default:
                    break;
            }
            mVm.getStatusAdapter().setData(isHead, orderType);
            setSearchTxt();
            requestData();
        });
    }

    private void showDialog(View v) {
        // A new popup is built only when none is showing, so a second tap while it is open does
        // nothing.
        if (popWindow == null || !popWindow.isShowing()) {
            popWindow = new CommonPopWindow.Builder(getContext())
                    .setView(R.layout.popup_down)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
            // The x offset shifts the popup left by its width minus 70; for a width of 1080 that
            // gives -1010.
            popWindow.showAsDropDown(v, -(popWindow.getWidth() - 70), 10);
        }
    }

    private void dismissDialog() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public void requestData() {
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        // pageNo++ sends the current page and then advances it, so after requestData the call
        // sends 1 and leaves 2 for load-more. In summary mode the status code goes in the first
        // status argument and the second gets ""; in detail mode the two swap.
        mVm.listB2rOrder(pageNo++, isHead ? orderStatusBean.code : "", isHead ? "" : orderStatusBean.code, orderType, keyWords, orderTimeBean.time);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView recycle_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        if (popStatus == 0) {//0:订单状态／退货状态 1:时间
            recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recycle_view.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_10), (int) getResources().getDimension(R.dimen.dimen_10)));
            recycle_view.setAdapter(mVm.getStatusAdapter());
            mVm.getStatusAdapter().setPosition(orderStatusPosition);
            mVm.getStatusAdapter().setOnItemClickListener((adapter, view1, position) -> {
                if (adapter instanceof OrderStatusAdapter) {
                    orderStatusBean = ((OrderStatusAdapter) adapter).getItem(position);
                    orderStatusPosition = position;
                    mBinding.tvStatus.setText(orderStatusBean.txt);
                    dismissDialog();
                    requestData();
                }
            });
        } else {//时间筛选
            recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycle_view.setAdapter(mVm.getTimeAdapter());
            mVm.getTimeAdapter().setPosition(orderTimePosition);
            mVm.getTimeAdapter().setOnItemClickListener((adapter, view1, position) -> {
                if (adapter instanceof OrderTimeAdapter) {
                    orderTimeBean = ((OrderTimeAdapter) adapter).getItem(position);
                    orderTimePosition = position;
                    mBinding.tvTime.setText(orderTimeBean.name);
                    dismissDialog();
                    requestData();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both Messenger registrations made in setListener when the view goes away.
        Messenger.getDefault().unregister(this);
    }
}
