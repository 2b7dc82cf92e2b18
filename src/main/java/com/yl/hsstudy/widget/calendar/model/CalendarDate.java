package com.yl.hsstudy.widget.calendar.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A day (month 1 to 12). Its text forms are those of the attendance requests and marks:
 * getStr_YMD "yyyy-MM-dd" (also toString), getStr_YM "yyyy-MM", getStr_MD "MM-dd"; getYM and getYMD
 * give yyyyMM and yyyyMMdd numbers for comparing.
 */
public class CalendarDate implements Serializable {

    public int year;
    public int month;
    public int day;

    /**
     * Today.
     */
    public CalendarDate() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The first day of the month offset months away, e.g. 2019-12 + 1 gives 2020-01-01.
     */
    public CalendarDate modifyMonth(int offset) {
        int index = year * 12 + (month - 1) + offset;
        return new CalendarDate(index / 12, index % 12 + 1, 1);
    }

    public String getStr_YMD() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public String getStr_YM() {
        return String.format(Locale.US, "%04d-%02d", year, month);
    }

    public String getStr_MD() {
        return String.format(Locale.US, "%02d-%02d", month, day);
    }

    public int getYM() {
        return year * 100 + month;
    }

    public int getYMD() {
        return getYM() * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).getYMD() == getYMD();
    }

    @Override
    public int hashCode() {
        return getYMD();
    }

    @Override
    public String toString() {
        return getStr_YMD();
    }
}
