package base.lib.util;

import android.text.TextUtils;

public class TxtUtils {

    /** The text, or "" for null. */
    public static String empty(String text) {
        return text == null ? "" : text;
    }

    /** The text as a price, e.g. "12.50" gives "¥12.50". */
    public static String money(String text) {
        return "¥" + empty(text);
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
