/*
 * Reads the current year from the device's clock in the default time zone.
 */
package com.elleto.autozibusiness.utils;

import java.util.Calendar;

public class TimeUtils {

    /** This year, e.g. "2026". */
    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }
}
