package com.yxim.session;

import android.content.Context;

import base.lib.util.ToastUtils;

/**
 * Opens chats with other users. A chat needs the IM login, which the IM stand-in never grants, so
 * the user is told the chat isn't available.
 */
public class SessionHelper {

    /** Opens the one-to-one chat with the account. */
    public static void startP2PSession(Context context, String account) {
        ToastUtils.showToast("聊天服务未登录，暂时无法聊天");
    }
}
