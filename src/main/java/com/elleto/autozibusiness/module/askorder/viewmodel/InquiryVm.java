/*
 * Drives one tab of an inquiry list. It pages ask orders from the server into an InquiryAdapter,
 * opens a detail screen for a tapped row, and rejects an order after a confirmation dialog.
 * refresh resets mPage to 1 so getData replaces the list, while loadmore appends the next page,
 * and each successful response advances mPage. Row clicks arrive through onItemChildClick, which
 * stores the target row and order id in fields that the dialog's confirm button reads later when
 * it sends the rejection.
 */
package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import base.lib.util.ActivityManager;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalDialog;
import com.kelin.mvvmlight.messenger.Messenger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.askorder.adapter.InquiryAdapter;
import com.elleto.autozibusiness.module.askorder.model.AskOrderBean;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.base.BaseViewModel;
import com.elleto.autozibusiness.rxbus.RxBus;

public class InquiryVm extends BaseViewModel implements BaseQuickAdapter.OnItemChildClickListener {

    private InquiryAdapter mInquiryAdapter;
    /**
     * Next page to request, starting at 1. It is incremented only after a successful response, so
     * a failed load asks for the same page again.
     */
    private int mPage = 1;
    private FragmentActivity mActivity;
    /**
     * Order type taken from the launching intent's "inquiry_index" extra, 0 if absent. It is sent
     * as a string with the list request, to the adapter and to the detail screen.
     */
    private int mIndex;
    /**
     * Row to drop once a rejection succeeds; orderId below is its order. Both are set by
     * onItemChildClick just before the dialog opens, so a later tap overwrites them.
     */
    private int removePos = -1;
    private String orderId;
    private NormalDialog mDialog;

    public InquiryVm(RxBus rxBus, RequestApi requestApi, FragmentActivity mActivity) {
        super(rxBus, requestApi);
        this.mActivity = mActivity;
        Bundle bundle = mActivity.getIntent().getExtras();
        // Without extras there is no bundle to read the index from, so construction fails instead
        // of falling back to the default.
        if (bundle == null) {
            throw new IllegalArgumentException("bundle is null");
        }
        mIndex = bundle.getInt("inquiry_index", 0);

        mInquiryAdapter = new InquiryAdapter();
        // The view model itself receives child-view clicks from every row.
        mInquiryAdapter.setOnItemChildClickListener(this);

        mInquiryAdapter.setOrderType(mIndex + "");
        // The dialog is built once here and reused for every rejection.
        initDialog();
    }

    public InquiryAdapter getInquiryAdapter() {
        return mInquiryAdapter;
    }

    public void refresh() {
        mPage = 1;
        getData();
    }

    public void loadmore() {
        getData();
    }

    private void getData() {
        // Page and type are sent as strings, and HttpResultFunc unwraps the response into an
        // AskOrderBean before onNext sees it.
        mRequestApi.listAskOrder(HttpParams.listAskOrder(mIndex + "", mPage + ""))
                .compose(RetrofitService.<AskOrderBean>applySchedulers())
                .map(new RetrofitService.HttpResultFunc<AskOrderBean>())
                .subscribe(new ProgressSubscriber<AskOrderBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(AskOrderBean askOrderBean) {
                        // Page 1 replaces the list, which is what a refresh needs, while later
                        // pages are appended and the load-more footer is told it finished.
                        // Example: refresh sets mPage to 1, the first response replaces the data
                        // and mPage becomes 2, so the next loadmore asks for page 2.
                        if (mPage == 1) {
                            mInquiryAdapter.setNewData(askOrderBean.askOrderList);
                            // Notifies receivers registered under the inquiry token that the
                            // refresh finished.
                            Messenger.getDefault().send("refresh_complete", "inquiry_token");
                        } else {
                            mInquiryAdapter.addData(askOrderBean.askOrderList);
                            mInquiryAdapter.loadMoreComplete();
                        }

                        // fewer than a full page means there is nothing more to load
                        if (askOrderBean.askOrderList.size() < 10) {
                            mInquiryAdapter.setEnableLoadMore(false);
                        }
                        mPage++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both the refresh and the load-more failure signals are sent, because the
                        // same request serves both paths.
                        Messenger.getDefault().send("refresh_error", "inquiry_token");
                        mInquiryAdapter.loadMoreFail();
                    }
                });
    }

    private void initDialog() {
        mDialog = new NormalDialog(ActivityManager.getActivity());
        // Confirm runs the rejection request and then closes the dialog, and cancel only closes
        // it.
        mDialog.cornerRadius(5)
                .content("确定驳回吗？")
                .isTitleShow(false)
                .contentGravity(Gravity.CENTER)
                .dividerColor(Color.parseColor("#e6e6e6"))
                .btnText("取消", "确定")
                .setOnBtnClickL(
                        () -> mDialog.dismiss(),
                        () -> {
                            cancleQuoteGoods();
                            mDialog.dismiss();
                        });
    }

    private void cancleQuoteGoods() {
        // Uses the orderId captured at click time. On success the stored row position is removed
        // from the adapter; otherwise only a failure toast is shown and the list is unchanged.
        mRequestApi.cancleQuoteGoods(HttpParams.askOrderId(orderId))
                .compose(RetrofitService.<HttpResult>applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()) {
                            ToastUtils.showToast("驳回成功");
                            mInquiryAdapter.remove(removePos);
                        } else {
                            ToastUtils.showToast("驳回失败");
                        }
                    }
                });
    }

    private void startDetailActivity(AskOrderBean.AskOrder item) {
        Bundle bundle = new Bundle();
        bundle.putString("orderType", mIndex + "");
        bundle.putString("orderId", item.askOrderId);
        // Request code 1000 identifies this launch when the detail screen returns a result.
        NavigateUtils.startActivityForResult(AskOrderDetailActivity.class, 1000, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The refuse button opens the confirmation, both ask-order views open the detail screen,
        // and other child views are ignored.
        switch (view.getId()) {
            case R.id.tv_refuse:
                removePos = position;
                orderId = ((AskOrderBean.AskOrder) adapter.getData().get(position)).askOrderId;
                mDialog.show();
                break;

            case R.id.tv_askorder:
            case R.id.tv_askorder_info:
                startDetailActivity(((AskOrderBean.AskOrder) adapter.getData().get(position)));
                break;

            default:
                break;
        }
    }
}
