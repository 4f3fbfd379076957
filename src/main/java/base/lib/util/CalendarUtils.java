package base.lib.util;

import java.util.Locale;

public class CalendarUtils {

    /**
     * A remaining time in milliseconds as "HH:mm:ss", with the days in front when there are any,
     * e.g. 90000 gives "00:01:30" and 90000000 gives "1天01:00:00". Negative times show as 0.
     */
    public static String formatTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        long days = s / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
        return days > 0 ? days + "天" + hms : hms;
    }
}
