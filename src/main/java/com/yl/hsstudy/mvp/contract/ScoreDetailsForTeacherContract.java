/*
 * Loads an exam's scores, lets the teacher pick a subject by list position, and exposes the sorted
 * list; the view receives averages and subject names and refreshes the sorted list.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.SubjectScore;

import java.util.List;

public interface ScoreDetailsForTeacherContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void loadData(String examId);

    public abstract void switchSubject(int position);

    public abstract List<SubjectScore> getSortList();

  }

  interface View extends IView {

    void refreshSortList();

    void setAverageScore(List<String> list);

    void setSubjects(List<String> list);
  }
}
