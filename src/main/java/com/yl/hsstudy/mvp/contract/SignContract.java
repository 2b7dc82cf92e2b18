/*
 * Shows sign records on a calendar: the presenter queries by CalendarDate for a month or a day,
 * and the view takes a month label with a string map, plus date, time and an untyped house value
 * for sign-in and sign-out.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

import java.util.HashMap;

public interface SignContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getDaySign(CalendarDate date);

    public abstract void getMonthSign(CalendarDate date);

    public abstract void signImageClick(String url);

    public abstract String getPeopleName(); //获取当前登录的人员名称，是教师，还是家长，还是学生

  }

  interface View extends IView {

    void updateCalendar(String month, HashMap<String, String> map);

    void updateSignIn(String date, String time, Object house);

    void updateSignOut(String date, String time, Object house);
  }
}
