package com.yl.hsstudy.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers over the server's "yyyy-MM-dd HH:mm:ss" strings.
 */
public class DateUtil {
    /**
     * Patterns tried, in order, when reading a date string of unknown form.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "HH:mm:ss", "HH:mm"};

    /**
     * The current time in the pattern, as a number (e.g. "yyyyMM" gives 201905).
     */
    public static int getTime(String pattern) {
        return Integer.parseInt(getTimeStr(pattern));
    }

    public static String getTimeStr(String pattern) {
        return date2Str(new Date(), pattern);
    }

    public static String date2Str(Date date) {
        return date2Str(date, "yyyy-MM-dd");
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Null when the string does not match the pattern.
     */
    public static Date str2Date(String str, String pattern) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parse(String str) {
        if (isDateStrNull(str)) return null;
        for (String pattern : PATTERNS) {
            Date date = str2Date(str, pattern);
            if (date != null) return date;
        }
        return null;
    }

    /**
     * Re-formats a server date string; a string that cannot be read comes back unchanged ("" for
     * null).
     */
    public static String str2Str(String str, String pattern) {
        Date date = parse(str);
        if (date == null) return str == null ? "" : str;
        return date2Str(date, pattern);
    }

    public static Calendar strToCalendar(String str, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = str2Date(str, pattern);
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    /**
     * True when end comes after start (both in the pattern).
     */
    public static boolean timeCompare(String pattern, String start, String end) {
        Date s = str2Date(start, pattern);
        Date e = str2Date(end, pattern);
        return s != null && e != null && e.after(s);
    }

    /**
     * True for an absent time: empty, "null", or a zero date such as "0000-00-00 00:00:00".
     */
    public static boolean isDateStrNull(String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str) || str.startsWith("0000");
    }

    /**
     * "分:秒" of a duration in milliseconds, e.g. 65000 gives "01:05".
     */
    public static String millis2time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * How long ago a server time was: 刚刚, N分钟前, N小时前, N天前, then the date itself.
     */
    public static String getFriendlyTime(String str) {
        Date date = parse(str);
        if (date == null) return str == null ? "" : str;
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 86400 * 7) return diff / 86400 + "天前";
        return date2Str(date, "yyyy-MM-dd");
    }
}
