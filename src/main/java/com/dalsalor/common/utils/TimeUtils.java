package com.dalsalor.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day checks in the device's time zone.
 */
public class TimeUtils {

    /**
     * The pattern of the date strings callers pass to IsToday/IsTomorrow.
     */
    private static final String DATE_PATTERN = "yyyy年MM月dd日 HH:mm:ss";
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * True when the date string (e.g. "2018年05月20日 10:00:00") falls on today.
     */
    public static boolean IsToday(String date) throws ParseException {
        // SimpleDateFormat.parse ignores text after a match and is lenient, so month 13 rolls into
        // the next year. A string that does not match throws ParseException.
        return dayOffset(parse(date)) == 0;
    }

    public static boolean IsTomorrow(String date) throws ParseException {
        return dayOffset(parse(date)) == 1;
    }

    /**
     * millis is milliseconds since the epoch.
     */
    public static boolean isToday(Long millis) {
        return millis != null && dayOffset(millis) == 0;
    }

    public static boolean isTomorrow(Long millis) {
        return millis != null && dayOffset(millis) == 1;
    }

    /**
     * Formats with the given format, or with "yyyy-MM-dd HH:mm:ss" when it is null.
     */
    public static String millis2String(long millis, DateFormat format) {
        if (format == null) {
            format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        }
        return format.format(new Date(millis));
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String second3String(long seconds) {
        // Seconds become milliseconds: 1526781600 becomes 1526781600000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Same as second3String(long) for a decimal string; "" when it is empty or not a number.
     */
    public static String second3String(String seconds) {
        try {
            // Surrounding spaces are allowed. A null string throws NullPointerException, which is
            // caught here, as is NumberFormatException.
            return second3String(Long.parseLong(seconds.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * How long ago millis was: "刚刚" under a minute, "N分钟前" under an hour, "今天 HH:mm",
     * "昨天 HH:mm", otherwise "yyyy-MM-dd". Future times are shown as a date.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long span = System.currentTimeMillis() - millis;
        // A negative span (a time in the future) skips every relative form.
        if (span >= 0 && span < MINUTE) {
            return "刚刚";
        }
        if (span >= 0 && span < HOUR) {
            // Integer division rounds down: 119 seconds gives "1分钟前".
            return span / MINUTE + "分钟前";
        }
        int offset = dayOffset(millis);
        // Reached only for a past time at least one hour ago.
        if (span >= 0 && offset == 0) {
            return new SimpleDateFormat("今天 HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        if (span >= 0 && offset == -1) {
            return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    private static long parse(String date) throws ParseException {
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date).getTime();
    }

    /**
     * Whole calendar days from today to the day of millis: 0 today, 1 tomorrow, -1 yesterday.
     */
    private static int dayOffset(long millis) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(millis);
        // Round so that a 23- or 25-hour day (daylight saving change) still counts as one day.
        return (int) Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (24.0 * HOUR));
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
