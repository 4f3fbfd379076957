package com.elleto.autozibusiness.module.yxim;

import com.elleto.autozibusiness.module.yxim.config.preferences.Preferences;

/** The chat service on logout from the settings: the saved chat login is dropped, then left. */
public class WYIM {

    public static void logout() {
        Preferences.saveUserToken("");
        LogoutHelper.logout();
    }
}
