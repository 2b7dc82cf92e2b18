/*
 * Declares a history score screen. The presenter loads data, fetches scores for one chosen Subject
 * and holds a List<SubjectScore>. The view receives the subject list, a chart toggle, a list
 * refresh and chart points.
 */
package com.yl.hsstudy.mvp.contract;

import com.github.mikephil.charting.data.Entry;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.bean.SubjectScore;

import java.util.List;

/**
 * 历史成绩
 */

public interface HistoryScoreContract {
    interface View extends IView {
        void updateRvData();

        void setSubjectInfo(List<Subject> subjects);

        /**
         * Entry is the MPAndroidChart data point type, so this list can back a chart data set.
         */
        void setChartData(List<Entry> entries);

        void showChart(boolean flag);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getHistoryScoreBySubject(Subject subject);

        public abstract void loadData();

        public abstract List<SubjectScore> getRvList();
    }
}
