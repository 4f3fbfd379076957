package com.common.util;

/**
 * The mall's name for the input format checks; they all live in base.lib.util.AppFormatUtil.
 */
public class AppFormatUtil extends base.lib.util.AppFormatUtil {
}
