package com.yl.hsstudy.widget.calendar.component;

/**
 * How a month page is laid out: its type and the weekday of the first column.
 */
public class CalendarAttr {

    public enum CalendarType {
        WEEK, MONTH
    }

    public enum WeekArrayType {
        Sunday, Monday
    }

    private CalendarType mCalendarType = CalendarType.MONTH;
    private WeekArrayType mWeekArrayType = WeekArrayType.Sunday;

    public CalendarType getCalendarType() {
        return mCalendarType;
    }

    public void setCalendarType(CalendarType calendarType) {
        mCalendarType = calendarType;
    }

    public WeekArrayType getWeekArrayType() {
        return mWeekArrayType;
    }

    public void setWeekArrayType(WeekArrayType weekArrayType) {
        mWeekArrayType = weekArrayType;
    }
}
