package com.yl.hsstudy.widget.calendar.component;

/**
 * 日期状态
 **/
public enum State {
    /**
     * DayView greys out only PAST_MONTH and NEXT_MONTH; other states get the normal look.
     */
    CURRENT_MONTH,  //当前月的日期
    PAST_MONTH,     //上一个月的日期
    NEXT_MONTH,     //下一个月的日期
    SELECT          //选中的日期
}
