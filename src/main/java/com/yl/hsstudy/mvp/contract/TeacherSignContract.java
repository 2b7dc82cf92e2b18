/*
 * Contract for a teacher sign-in calendar. The presenter loads a month's sign data, one day's sign
 * data and the sign time settings, each for a CalendarDate. The view is told to redraw its list,
 * calendar, selected day and count.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.TeacherSignSimple;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

import java.util.HashMap;
import java.util.List;

public interface TeacherSignContract {
    interface View extends IView {
        /**
         * Carries no data; the list comes from getTeachSignInfoList.
         */
        void updateRvTeacherView();

        /**
         * The month arrives as a string and the per-day sign info as a String-to-String map.
         */
        void updateCalendar(String canLookMonth, HashMap<String,String> signInfoMap);

        void updateCurSelectDay(String day);

        /**
         * The count is passed as a string, not an int.
         */
        void updateSignNum(String peopleNum);

    }

    abstract class Presenter extends APresenter<TeacherSignContract.View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<TeacherSignSimple> getTeachSignInfoList();

        public abstract String getPeopleName();

        public abstract void getMonthSign(CalendarDate date);

        public abstract void getDaySign(CalendarDate date);

        /**
         * Like getMonthSign and getDaySign, takes the selected CalendarDate.
         */
        public abstract void getSignSettingTime(CalendarDate date);

    }
}
