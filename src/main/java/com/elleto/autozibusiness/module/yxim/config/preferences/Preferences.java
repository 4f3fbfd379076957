/*
 * Forwards account and token saves unchanged to the com.yxim class of the same name, adding no
 * logic of its own.
 */
package com.elleto.autozibusiness.module.yxim.config.preferences;

/** The saved chat login (see com.yxim.config.preferences.Preferences). */
public class Preferences {

    public static void saveUserAccount(String account) {
        com.yxim.config.preferences.Preferences.saveUserAccount(account);
    }

    public static void saveUserToken(String token) {
        com.yxim.config.preferences.Preferences.saveUserToken(token);
    }
}
