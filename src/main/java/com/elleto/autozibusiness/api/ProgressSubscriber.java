package com.elleto.autozibusiness.api;

import base.lib.util.ToastUtils;

/**
 * The subscriber the business screens pass to their requests. It shows no loading dialog (callers
 * override onStart where they show one) and on an error tells the user what went wrong, as
 * com.net.subscribers.ProgressSubscriber does.
 */
public abstract class ProgressSubscriber<T> extends com.net.subscribers.ProgressSubscriber<T> {

    public ProgressSubscriber() {
        super(null, false);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            dismissProgressDialog();
            ToastUtils.showToast(e.getMessage());
        } else {
            super.onError(e);
        }
    }
}
