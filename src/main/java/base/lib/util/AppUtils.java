package base.lib.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.UUID;

public class AppUtils {

    /**
     * An id of this install that stays the same between calls: the device's ANDROID_ID, or a
     * random one kept in the app store when the device has none.
     */
    public static String generateUniqueDeviceId(Context context) {
        String id = PreferencesUtils.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            PreferencesUtils.saveString("device_id", id);
        }
        return id;
    }

    /**
     * The lower-case hex MD5 of the device id, sent as its signature.
     */
    public static String getMD5UniqueDeviceid(String deviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((deviceId == null ? "" : deviceId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
