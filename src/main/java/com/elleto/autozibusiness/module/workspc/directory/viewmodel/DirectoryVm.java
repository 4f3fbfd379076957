/*
 * Drives a goods catalogue list in distribution mode (status 0) or retail mode (status 1),
 * filtered by shelf status. search and loadMore set pageNo, and getData sends the request to one
 * of four list endpoints chosen by mode and filter. Responses become DirectoryMultiItem rows in
 * the single adapter. A "directory_refresh_complete" message ends the refresh after a first page
 * or an error. Row button clicks either open a price dialog or call a shelf up/down endpoint. A
 * successful price or shelf change re-runs search. Until setActivity finds the intent extra,
 * status stays -1, getData sends nothing, and clicks have no activity to show dialogs on.
 */
package com.elleto.autozibusiness.module.workspc.directory.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import base.lib.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.workspc.directory.adapter.DirectoryAdapter;
import com.elleto.autozibusiness.module.workspc.directory.model.DirectoryMultiItem;
import com.elleto.autozibusiness.module.workspc.directory.model.DistributionBean;
import com.elleto.autozibusiness.module.workspc.directory.model.RetailBean;
import com.elleto.autozibusiness.module.workspc.directory.model.ShelfStatusBean;
import com.elleto.autozibusiness.module.workspc.directory.view.DistributionEditDialogFragment;
import com.elleto.autozibusiness.module.workspc.directory.view.RetailEditDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DirectoryVm implements BaseQuickAdapter.OnItemChildClickListener {

    private int status = -1; // 0=分销，1=零售
    private int shelftatus = 2; // 2-上架，其他-下架
    /**
     * Page numbers start at 1. search resets the page, loadMore advances it, and each request
     * reads it when the request is built.
     */
    private int pageNo = 1;
    public ObservableField<String> mTitle = new ObservableField<>();
    /**
     * Search keyword read fresh for every list request, whether first page or later.
     */
    public ObservableField<String> mKeyWork = new ObservableField<>("");
    /**
     * Starts with the on-shelf label so it matches the default shelftatus of 2.
     */
    public ObservableField<String> mShelfStatusName = new ObservableField<>("已上架");
    private FragmentActivity mActivity;
    private DirectoryAdapter mAdapter;
    private RequestApi mRequestApi;

    /**
     * The adapter is created once here, with this object as its child-click listener, and
     * getAdapter hands out that same instance.
     */
    public DirectoryVm(RequestApi requestApi) {
        mRequestApi = requestApi;
        mAdapter = new DirectoryAdapter();
        mAdapter.setOnItemChildClickListener(this);
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
        // With no extras, the title stays unset and status keeps -1.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getInt("directory_status", -1);
            if (status == 0) {
                mTitle.set("分销目录");
            } else if (status == 1) {
                mTitle.set("零售目录");
            }
        }
    }

    public DirectoryAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Changing the filter always restarts from page 1, so rows from the old filter are replaced
     * rather than appended.
     */
    public void setShelftatus(ShelfStatusBean shelfStatusBean) {
        this.shelftatus = shelfStatusBean.shelfStatus;
        mShelfStatusName.set(shelfStatusBean.name);
        search();
    }

    public void search() {
        pageNo = 1;
        getData();
    }

    /**
     * The page is advanced before the request, so after page 2 the next call asks for page 3.
     */
    public void loadMore() {
        pageNo++;
        getData();
    }

    /**
     * Any status other than 0 or 1 sends no request.
     */
    private void getData() {
        if (status == 0) {
            getDistributionData();
        } else if (status == 1) {
            getRetailData();
        }
    }

    public void getRetailData() {
        // Snapshot of the filter at send time, compared against the live field when the response
        // arrives.
        final int requestShelfStatus = shelftatus;
        ProgressSubscriber<RetailBean> progressSubscriber = new ProgressSubscriber<RetailBean>() {
            @Override
            public void onNext(RetailBean retailBean) {
                if (retailBean != null) {
                    List<DirectoryMultiItem> items = new ArrayList<>();
                    // Type 1 marks a retail row, which onItemChildClick depends on. Each item
                    // takes the shelf status the request was sent with, and a response for a
                    // filter that is no longer selected is dropped.
                    if (requestShelfStatus != shelftatus) return;
                    for (RetailBean.ListData listData : retailBean.list)
                        items.add(new DirectoryMultiItem(1, requestShelfStatus, listData));
                    // The page number in the response, not the local pageNo, decides between
                    // replace and append. Page 1 replaces all rows and stops the refresh
                    // animation, while page 3 is appended after the existing rows.
                    if (retailBean.curPageNo == 1) {
                        mAdapter.setNewData(items);
                        Messenger.getDefault().sendNoMsg("directory_refresh_complete");
                    } else {
                        mAdapter.addData(items);
                    }
                    // Once the last page arrives, for example page 3 of 3, further load-more
                    // triggers are switched off.
                    if (retailBean.curPageNo >= retailBean.totalPages) {
                        mAdapter.setEnableLoadMore(false);
                    }
                }
                // Runs even for a null response or a dropped stale one, so the load-more footer
                // always leaves its loading state.
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Marks the load-more footer as failed and also ends a pull-to-refresh that may be
                // running.
                super.onError(e);
                mAdapter.loadMoreFail();
                // 停止刷新动画
                Messenger.getDefault().sendNoMsg("directory_refresh_complete");
            }
        };
        // 上架
        if (shelftatus == 2) {
            // The endpoint follows the current filter, and both endpoints take the same page and
            // keyword parameters.
            mRequestApi.retailCataloguesUpLS(HttpParams.ggcGoodsSearch(pageNo + "", mKeyWork.get()))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<RetailBean>())
                    .subscribe(progressSubscriber);
        } else {
            // 下架
            mRequestApi.retailCataloguesDownLS(HttpParams.ggcGoodsSearch(pageNo + "", mKeyWork.get()))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<RetailBean>())
                    .subscribe(progressSubscriber);
        }
    }

    /**
     * Same flow as getRetailData, with item type 0 and the response's pageNo field in place of
     * curPageNo.
     */
    public void getDistributionData() {
        final int requestShelfStatus = shelftatus;
        ProgressSubscriber<DistributionBean> progressSubscriber = new ProgressSubscriber<DistributionBean>() {
            @Override
            public void onNext(DistributionBean distributionBean) {
                if (distributionBean != null) {
                    List<DirectoryMultiItem> items = new ArrayList<>();
                    // Stale responses from an earlier filter are dropped here too, before any row
                    // is built.
                    if (requestShelfStatus != shelftatus) return;
                    for (DistributionBean.ListData listData : distributionBean.list)
                        items.add(new DirectoryMultiItem(0, requestShelfStatus, listData));
                    if (distributionBean.pageNo == 1) {
                        mAdapter.setNewData(items);
                        Messenger.getDefault().sendNoMsg("directory_refresh_complete");
                    } else {
                        mAdapter.addData(items);
                    }
                    if (distributionBean.pageNo >= distributionBean.totalPages) {
                        mAdapter.setEnableLoadMore(false);
                    }
                }
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mAdapter.loadMoreFail();
                // 停止刷新动画
                Messenger.getDefault().sendNoMsg("directory_refresh_complete");
            }
        };
        // 上架
        if (shelftatus == 2) {
            mRequestApi.distributionCataloguesUpFX(HttpParams.ggcGoodsSearch(pageNo + "", mKeyWork.get()))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<DistributionBean>())
                    .subscribe(progressSubscriber);
        } else {
            // 下架
            mRequestApi.distributionCataloguesDownFX(HttpParams.ggcGoodsSearch(pageNo + "", mKeyWork.get()))
                    .compose(RetrofitService.applySchedulers())
                    .map(new RetrofitService.HttpResultFunc<DistributionBean>())
                    .subscribe(progressSubscriber);
        }
    }

    /**
     * No HttpResultFunc map here, so the raw HttpResult reaches onNext. On success a toast shows
     * and search reloads page 1 under the current filter. Otherwise getData is cast to
     * HttpResult.Status to show the server message.
     */
    public void retailUp(String ggcGoodsAttrIds) {
        mRequestApi.editGoodsStatusUpLS(ggcGoodsAttrIds)
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult retailBean) {
                        if (retailBean.getStatus().isSuccess()) {
                            ToastUtils.showToast("上架成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) retailBean.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as retailUp, against the retail take-down endpoint.
     */
    public void retailDown(String ggcGoodsAttrIds) {
        mRequestApi.editGoodsStatusDownLS(ggcGoodsAttrIds)
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult retailBean) {
                        if (retailBean.getStatus().isSuccess()) {
                            ToastUtils.showToast("下架成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) retailBean.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * Same success and failure handling as the retail actions, against the distribution endpoints.
     */
    public void distributionUp(String ggcGoodsAttrIds) {
        mRequestApi.editGoodsStatusUpFX(ggcGoodsAttrIds)
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult retailBean) {
                        if (retailBean.getStatus().isSuccess()) {
                            ToastUtils.showToast("上架成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) retailBean.getData()).getMsg());
                        }
                    }
                });
    }

    public void distributionDown(String ggcGoodsAttrIds) {
        mRequestApi.editGoodsStatusDownFX(ggcGoodsAttrIds)
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult retailBean) {
                        if (retailBean.getStatus().isSuccess()) {
                            ToastUtils.showToast("下架成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) retailBean.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * The method takes sale, settle, non-tax, but HttpParams.editGoodsPriceLS receives sale,
     * non-tax, settle, so the order must stay aligned with that builder.
     */
    public void retailEditPrice(String ggcGoodsAttrId, String salePrice, String settlePrice, String nonTaxPrice) {
        mRequestApi.editGoodsPriceLS(HttpParams.editGoodsPriceLS(ggcGoodsAttrId, salePrice, nonTaxPrice, settlePrice))
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()) {
                            ToastUtils.showToast("修改成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) httpResult.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * The three prices are passed to the builder in the same order they arrive.
     */
    public void distributionEditPrice(String ggcGoodsAttrId, String distributionPrice, String distributionSettlePrice, String storePrice) {
        mRequestApi.editGoodsPriceFX(HttpParams.editGoodsPriceFX(ggcGoodsAttrId, distributionPrice, distributionSettlePrice, storePrice))
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()) {
                            ToastUtils.showToast("修改成功！");
                            search();
                        } else {
                            ToastUtils.showToast(((HttpResult.Status) httpResult.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * The item type selects the cast, 1 for RetailBean.ListData and 0 for
     * DistributionBean.ListData. It must match the types used when rows were built in
     * getRetailData and getDistributionData.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DirectoryMultiItem multiItem = (DirectoryMultiItem) adapter.getItem(position);
        Object data = multiItem.getData();
        if (multiItem.getItemType() == 1) {
            RetailBean.ListData listData = (RetailBean.ListData) data;
            switch (view.getId()) {
                case R.id.tv_edit_retail_price:
                    // The dialog receives the current filter, so its price checks run only under
                    // the on-shelf list. Its result returns through the activity's listener, not
                    // through this class.
                    RetailEditDialogFragment dialogFragment = new RetailEditDialogFragment(listData, shelftatus);
                    dialogFragment.show(mActivity.getSupportFragmentManager(), RetailEditDialogFragment.TAG);
                    break;
                case R.id.tv_retail:
                    // 已上架
                    if (shelftatus == 2) {
                        retailDown(listData.id);
                    } else {
                        // 已下架
                        retailUp(listData.id);
                    }
                    break;
            }
        } else if (multiItem.getItemType() == 0) {
            DistributionBean.ListData listData = (DistributionBean.ListData) data;
            switch (view.getId()) {
                case R.id.tv_edit_distribution_price:
                    // Distribution rows get the same treatment: the current filter goes to the
                    // dialog, and its result goes back through the activity.
                    DistributionEditDialogFragment dialogFragment = new DistributionEditDialogFragment(listData, shelftatus);
                    dialogFragment.show(mActivity.getSupportFragmentManager(), DistributionEditDialogFragment.TAG);
                    break;
                case R.id.tv_distribution:
                    // 已上架
                    if (shelftatus == 2) {
                        distributionDown(listData.id);
                    } else {
                        // 已下架
                        distributionUp(listData.id);
                    }
                    break;
            }
        }
    }
}
