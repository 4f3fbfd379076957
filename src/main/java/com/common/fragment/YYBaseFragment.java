/*
 * Gives pages shared helpers: click wiring that skips null views, toasts, alert dialogs, one
 * reusable loading dialog, activity starts and two ways to send requests. baseHttpJson is rebuilt
 * with the context in onAttach and reports back through the responseJson callbacks, which show the
 * loading dialog on start, hide it on finish and toast failures; handling success is left to
 * subclasses. sendGetRequest and sendPostRequest instead pass each RequestInfo through
 * URLApi.addCheckInfo and hand the reply to the caller's handler. Each dialog helper returns
 * silently when the fragment has no activity.
 */
package com.common.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.lib.util.ToastUtils;

import com.common.util.AppIntentUtil;
import com.common.util.URLApi;
import com.loopj.android.http.ResponseHandlerInterface;
import com.yy.activity.base.YYBaseActivity;
import com.yy.common.http.AsyncHttpHelper;
import com.yy.common.http.RequestInfo;
import com.yy.common.http.YYHttpJson;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;

/**
 * The maker's base fragment, the fragment side of YYBaseActivity: click wiring, toasts, dialogs,
 * the loading dialog, navigation, and the two request paths (baseHttpJson with the responseJson*
 * callbacks, and sendGetRequest/sendPostRequest with a loopj handler).
 */
public class YYBaseFragment extends Fragment implements View.OnClickListener, YYHttpJson.ResponseListener {

    /** What a host keeps for its fragments to share (e.g. the chosen category). */
    public interface Listcategory {
        void setListcategory(Object object);

        Object getListcategory();
    }

    /** The right-button callback of the dialogs, as named in the fragments. */
    public interface OnDialogRightButtonClickListener extends YYBaseActivity.OnDialogRightButtonClickListener {
    }

    /**
     * Built without a context so the field is never null before attachment; onAttach replaces it
     * with one that holds the context, and both report to this fragment.
     */
    protected YYHttpJson baseHttpJson = new YYHttpJson(null, this);
    /**
     * One dialog per fragment, created on the first showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseHttpJson = new YYHttpJson(context, this);
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnclickListener(View... views) {
        setOnclickListener(this, views);
    }

    /**
     * Null views are skipped, so optional views from a layout can be passed without checks.
     */
    public void setOnclickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public boolean isLogined() {
        return YYUser.getInstance().isLogined();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    // ---------------- dialogs ----------------

    public void showDialog(String msg) {
        showDialog(msg, (YYBaseActivity.OnAppDialogOneButtonClickListener) null);
    }

    /** A message with one "确定" button. */
    public void showDialog(String msg, final YYBaseActivity.OnAppDialogOneButtonClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        // Not cancelable, so the dialog closes only through its button, which is also the only
        // path that runs the listener.
        new AlertDialog.Builder(getActivity()).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) {
                        listener.onAppDialogOneButtonClick();
                    }
                }).show();
    }

    /** A question with "取消" (left) and "确定" (right). */
    public void showDialog(String msg, YYBaseActivity.OnDialogLeftButtonClickListener left,
                           YYBaseActivity.OnDialogRightButtonClickListener right) {
        if (getActivity() != null) {
            twoButtons(new AlertDialog.Builder(getActivity()).setMessage(msg), "取消", "确定", left, right).show();
        }
    }

    /** A list of single choices (the adapter keeps the choice) with a left and a right button. */
    public void showAppSingleChioceDailog(String title, RecyclerView.Adapter<?> adapter, String leftText, String rightText,
                                          YYBaseActivity.OnDialogLeftButtonClickListener left,
                                          YYBaseActivity.OnDialogRightButtonClickListener right) {
        if (getActivity() == null) {
            return;
        }
        // A fresh list is built on each call; the adapter passed in holds the rows and the choice,
        // and the buttons read nothing from the list.
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        twoButtons(new AlertDialog.Builder(getActivity()).setTitle(title).setView(list), leftText, rightText, left, right).show();
    }

    /**
     * Maps left to the negative button and right to the positive one; with a null listener the
     * button just closes the dialog, since AlertDialog dismisses on any of its buttons.
     */
    private AlertDialog.Builder twoButtons(AlertDialog.Builder builder, String leftText, String rightText,
                                           YYBaseActivity.OnDialogLeftButtonClickListener left,
                                           YYBaseActivity.OnDialogRightButtonClickListener right) {
        return builder.setNegativeButton(leftText, (d, w) -> {
            if (left != null) {
                left.onLeftButtonClick();
            }
        }).setPositiveButton(rightText, (d, w) -> {
            if (right != null) {
                right.onRightButtonClick();
            }
        });
    }

    public void showLoading() {
        // Skipped when detached or when the host is finishing, since a dialog needs a live
        // activity window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the loading dialog does not stay on screen once the fragment's view is
        // gone, for example while a request is still running.
        hideLoading();
        super.onDestroyView();
    }

    // ---------------- navigation ----------------

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    /** Opens the dialer with the number. */
    public void callPhone(String phone) {
        AppIntentUtil.startPhoneDial(getActivity(), phone);
    }

    // ---------------- requests ----------------

    public void sendGetRequest(RequestInfo info, ResponseHandlerInterface handler) {
        // Every request goes through URLApi.addCheckInfo before it is sent; the context handed on
        // is getActivity(), which is null once the fragment is detached.
        URLApi.addCheckInfo(info);
        AsyncHttpHelper.get(getActivity(), info, handler);
    }

    public void sendPostRequest(RequestInfo info, ResponseHandlerInterface handler) {
        URLApi.addCheckInfo(info);
        AsyncHttpHelper.post(getActivity(), info, handler);
    }

    /**
     * Start and finish pair up: each start shows the shared dialog and each finish hides it,
     * whatever the tag.
     */
    @Override
    public void responseJsonStart(int tag) {
        showLoading();
    }

    /**
     * Left empty; subclasses override it and tell their requests apart by tag.
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
    }

    /**
     * Failures only toast the message; subclasses override this to react to a particular tag.
     */
    @Override
    public void responseJsonFail(String msg, int tag) {
        showToast(msg);
    }

    @Override
    public void responseJsonFinished(int tag) {
        hideLoading();
    }
}
