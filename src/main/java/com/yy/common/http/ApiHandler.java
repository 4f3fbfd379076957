package com.yy.common.http;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.TextHttpResponseHandler;

/**
 * A loopj handler that parses the reply into a YYResponse. onSuccess gets every parsed reply (the
 * caller checks isSuccess()); onFailure gets a message when the request or the parsing fails. No
 * callback is made once the owning screen is gone.
 */
public abstract class ApiHandler extends TextHttpResponseHandler {

    private final Context context;
    private final Fragment fragment;

    public ApiHandler(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public ApiHandler(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    public abstract void onSuccess(YYResponse response);

    public void onFailure(String msg) {
        YYLog.e("request failed: " + msg);
    }

    private boolean ownerGone() {
        if (fragment != null) {
            return !fragment.isAdded();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (ownerGone()) {
            return;
        }
        YYResponse response;
        try {
            response = new YYResponse(responseString);
        } catch (RuntimeException e) {
            onFailure("数据解析失败");
            return;
        }
        onSuccess(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (!ownerGone()) {
            onFailure("网络连接失败，请稍后重试");
        }
    }
}
