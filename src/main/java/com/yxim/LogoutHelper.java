package com.yxim;

/**
 * Ends the IM session of this run.
 */
public class LogoutHelper {

    public static void logout() {
        DemoCache.clear();
    }
}
