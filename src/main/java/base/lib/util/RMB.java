/*
 * Formats an amount as a yuan price with exactly two decimals.
 */
package base.lib.util;

import java.util.Locale;

public class RMB {

    /** e.g. 40.0 gives "¥40.00". */
    public static String formatPrice(double price) {
        return "¥" + String.format(Locale.CHINA, "%.2f", price);
    }
}
