/*
 * Handles reporting: getReportStatus takes a status, getReportReason lists Category reasons,
 * report sends status and reason, and the view hears alreadyReport or reportSuccess.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Category;

import java.util.List;

public interface ReportContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getReportStatus(String reportStatus);

    public abstract List<Category> getReportReason();

    public abstract void report(String reportStatus, String reportReason);

  }

  interface View extends IView {

    void alreadyReport();

    void reportSuccess();

  }
}
