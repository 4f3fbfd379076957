/*
 * Forwards the context and account unchanged to com.yxim.session.SessionHelper to start a P2P
 * session.
 */
package com.elleto.autozibusiness.module.yxim.session;

import android.content.Context;

/** Opens chats (see com.yxim.session.SessionHelper). */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        com.yxim.session.SessionHelper.startP2PSession(context, account);
    }
}
