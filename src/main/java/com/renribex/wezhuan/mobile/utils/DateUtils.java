/*
 * Formats a millisecond timestamp as text with minute precision.
 */
package com.renribex.wezhuan.mobile.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Milliseconds since the epoch as yyyy-MM-dd HH:mm in the device's time zone. */
    public static String formatTime(long millis) {
        // A new SimpleDateFormat is made on every call because the class is not thread-safe.
        // Locale.CHINA fixes the formatting locale, while the time zone is still the device's
        // default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
