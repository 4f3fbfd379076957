package com.net.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import base.lib.util.ToastUtils;

import com.google.gson.JsonSyntaxException;
import com.net.http.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * A subscriber for the app's requests: a loading dialog shows from onStart until the request ends
 * (unless turned off, or onStart is overridden), and onError tells the user what went wrong: the
 * server's message for a failed status, otherwise a short network or parsing message.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setOnCancelListener(dialog -> unsubscribe());
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ToastUtils.showToast("请求超时,请重试");
        } else if (e instanceof JsonSyntaxException) {
            ToastUtils.showToast("数据解析错误");
        } else if (e instanceof ApiException) {
            ToastUtils.showToast(e.getMessage());
        } else {
            ToastUtils.showToast("网络请求失败");
        }
    }
}
