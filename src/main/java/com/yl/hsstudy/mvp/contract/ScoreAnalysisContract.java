/*
 * Loads score data for one exam and class, then feeds the view through setChartData with
 * SubjectScore rows and setTableData with average-score strings.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.SubjectScore;

import java.util.List;

public interface ScoreAnalysisContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void loadData(String examID, String classID, boolean isRefresh);
  }

  interface View extends IView {

    void setChartData(List<SubjectScore> scoreList);

    void setTableData(List<String> averageScoreList);
  }
}
