package base.lib.constants;

import base.lib.util.PreferencesUtils;

/**
 * The server every HTTP client of the app builds its base URL from. The host chooser stores its
 * pick with setServer(); until then the production server below is used.
 */
public class HttpConsts {

    /** 正式 */
    public static final String SERVER = "http://rm.api.prod.example/";
    public static final String KEY_SERVER = "server_host";

    public static String getServer() {
        return PreferencesUtils.getString(KEY_SERVER, SERVER);
    }

    public static void setServer(String server) {
        PreferencesUtils.saveString(KEY_SERVER, server);
    }
}
