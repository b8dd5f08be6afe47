package com.dorbevex.android.internal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server reads them: "yyyy-MM-dd'T'HH:mm:ss.SSSZ" (offset like +0100),
 * "yyyy-MM-dd" for a date alone.
 */
public class DateUtils {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_WITHOUT_TIMEZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static String convertDateTimeToString(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(date);
    }

    public static String convertDateToString(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /** Reads a local date-time without an offset; null if it can't be read. */
    public static Date parseDateTimeWithoutTimezone(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_WITHOUT_TIMEZONE_FORMAT, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
