package com.net.constants;

import base.lib.constants.HttpConsts;
import base.lib.util.PreferencesUtils;

/**
 * The mall and jyj servers. Both read the one stored server setting (HttpConsts.KEY_SERVER, written
 * by the host chooser); while none is stored each has its own address from HttpPath.
 */
public class MallHttpConsts {

    public static String getServer() {
        return PreferencesUtils.getString(HttpConsts.KEY_SERVER, HttpPath.SERVER);
    }

    public static String getJyjServer() {
        return PreferencesUtils.getString(HttpConsts.KEY_SERVER, HttpPath.SERVER_JYJ);
    }
}
