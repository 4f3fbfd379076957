package com.xn;

import android.app.Activity;
import android.content.Context;

import cn.xiaoneng.uiutils.ToastUtils;

/**
 * The app's side of the customer-service chat: starting the chat service, the user's chat login,
 * and opening a chat about the page (and goods) the user is on. The chat service is not rebuilt,
 * so starting, listening, logging in and ending do nothing, the user is never logged in to it,
 * and opening a chat tells the user so through the chat SDK's toast.
 */
public class XNUtils {

    public static void initXN(Activity activity, Context context) {
    }

    public static void addListener(Activity activity) {
    }

    public static void loginXN(String token, String userName, int level) {
    }

    public static void destory() {
    }

    /** Opens a chat about the page (title) and the goods shown (id, name, price, image). */
    public static void openChat(Context context, String title, String goodsId, String userName,
                                String goodsName, String price, String image) {
        new ToastUtils().showToast(context, "在线客服未登录，暂时无法咨询");
    }
}
