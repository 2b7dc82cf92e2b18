/*
 * Loads one student's answered homework into the view through updateReplyHomeWorkData and sends a
 * grade back with examinesHomeWork, which takes homework id, student id, score and comment as
 * strings.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.HomeWork;

public interface ReviewHomeWorkContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getStuAnswerHomeWork(String StudentID);

    public abstract void examinesHomeWork(String HomeWorkID, String StudentID, String score,
      String comment);

  }

  interface View extends IView {

    void updateReplyHomeWorkData(HomeWork data);

  }
}
