package com.yl.hsstudy.widget.calendar;

import java.util.HashMap;

/**
 * Calendar helpers: the marked days (date "yyyy-MM-dd" to a status such as 正常, 迟到, 请假,
 * 签到异常) that DayView colours, kept for the whole screen, and month arithmetic.
 */
public class Utils {

    private static final HashMap<String, String> sMarkData = new HashMap<>();

    /**
     * Adds the marks of one month to those already kept; a date given again takes the new status.
     */
    public static void setMarkData(HashMap<String, String> data) {
        if (data != null) {
            sMarkData.putAll(data);
        }
    }

    public static HashMap<String, String> loadMarkData() {
        return sMarkData;
    }

    public static void clearMarkData() {
        sMarkData.clear();
    }

    /**
     * Number of days of a month (1 to 12).
     */
    public static int getMonthDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of the month's first day, 0 = Sunday to 6 = Saturday.
     */
    public static int getFirstDayWeek(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
}
