/*
 * Edits a student's profile: the presenter loads the StudentInfo and option lists for sex,
 * nationality and people type, saves through confirm, and takes a head image from an Intent; the
 * view receives each list and the head image url.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.StudentInfo;

import java.util.List;

public interface SettingStudentInfoContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getStudentInfo();

    public abstract void getSex();

    public abstract void getNationalName();

    public abstract void getPeopleType();

    public abstract void confirm(StudentInfo studentInfo);

    public abstract void setHeadImage(Intent data);

  }

  interface View extends IView {

    void parentSetStudentData(StudentInfo studentInfo);

    void getSex(List<Option> list);

    void setHeadImage(String url);

    void setrelation(List<Option> list);

    void setnationalList(List<Option> list);

    void setcardtype(List<Option> list);

    void getPeopleType(List<Option> list);

  }
}
