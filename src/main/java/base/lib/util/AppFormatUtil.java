package base.lib.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks of user input. An empty or null text passes none of them.
 */
public class AppFormatUtil {

    /** Mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        return matches("^1\\d{10}$", text);
    }

    /** A mobile number, or a fixed line with an optional area code and extension. */
    public static boolean isAnyPhoneNumber(String text) {
        return isPhoneNumber(text) || matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", text);
    }

    public static boolean isChineseOnly(String text) {
        return matches("^[\\u4e00-\\u9fa5]+$", text);
    }

    /** Letters only. */
    public static boolean isCharOnly(String text) {
        return matches("^[a-zA-Z]+$", text);
    }

    public static boolean isEmailAddr(String text) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    /** Starts with a letter, then letters, digits or "_". */
    public static boolean isUserName(String text) {
        return matches("^[a-zA-Z][a-zA-Z0-9_]*$", text);
    }

    /** 8 to 20 characters holding at least one letter and one digit. */
    public static boolean isPwd(String text) {
        return matches("^(?=.*[a-zA-Z])(?=.*\\d)\\S{8,20}$", text);
    }

    /** A price: a number with at most two decimals, e.g. "12", "12.5", "0.99". */
    public static boolean isMoneyNum(String text) {
        return matches("^\\d+(\\.\\d{1,2})?$", text);
    }

    /** A non-negative number with at most two decimals. */
    public static boolean isNumberDecimal(String text) {
        return isMoneyNum(text);
    }

    /** 17 letters and digits, without I, O and Q. */
    public static boolean isVinCode(String text) {
        return matches("^[A-HJ-NPR-Za-hj-npr-z0-9]{17}$", text == null ? null : text.trim());
    }

    private static boolean matches(String regex, String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches(regex, text);
    }
}
