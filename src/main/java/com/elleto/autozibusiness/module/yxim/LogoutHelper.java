package com.elleto.autozibusiness.module.yxim;

/** Leaves the chat account (see com.yxim.LogoutHelper). */
public class LogoutHelper {

    public static void logout() {
        com.yxim.LogoutHelper.logout();
    }
}
