package com.yl.hsstudy.mvp.contract;

import com.github.mikephil.charting.data.Entry;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.StudentPHRParent;

import java.util.List;

public interface StudentPHRParentContract {

    interface View extends IView {
        /**
         * The first and last entries' x (day of month) arrive as separate floats alongside the
         * chart entries, and scale (the x span times 3/31) is passed as is.
         */
        void setChartData(List<Entry> result, float firstDayX, float lastDayX, float scale);

        void showEnrolPHR(StudentPHRParent.Info info);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The only action. Results reach the view through setChartData and showEnrolPHR.
         */
        public abstract void loadData(String studentId);
    }
}
