// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nim.uikit.api.NimUIKit: login always fails (code 1000, service not available), reported
// on the main thread after the call returns.
package com.netease.nim.uikit.api;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    /** The failure code of every login: the IM service is not available. */
    private static final int CODE_NOT_AVAILABLE = 1000;

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable fail = () -> callback.onFailed(CODE_NOT_AVAILABLE);
        handler.post(fail);
        return () -> {
            handler.removeCallbacks(fail);
            return true;
        };
    }
}
