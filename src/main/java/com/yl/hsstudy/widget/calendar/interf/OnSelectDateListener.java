/*
 * Reports a selected CalendarDate, or a tap on another month's day as an int offset.
 */
package com.yl.hsstudy.widget.calendar.interf;

import com.yl.hsstudy.widget.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);
    void onSelectOtherMonth(int offset);    //点击其他月份日期
}
