package com.common.util;

/**
 * The mall's name for the time formatting; it lives in base.lib.util.CalendarUtils.
 */
public class CalendarUtils extends base.lib.util.CalendarUtils {
}
