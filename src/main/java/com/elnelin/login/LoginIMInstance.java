package com.elnelin.login;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yxim.DemoCache;
import com.yxim.config.preferences.Preferences;

/**
 * Logs the user into the IM service with the account and credential the server handed out, and
 * keeps them for the next start.
 */
public enum LoginIMInstance {
    INSTANCE;

    public void loginIM(String imUser, String credential) {
        NimUIKit.login(new LoginInfo(imUser, credential), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(param.getAccount());
                Preferences.saveUserAccount(param.getAccount());
                Preferences.saveUserToken(param.getToken());
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
