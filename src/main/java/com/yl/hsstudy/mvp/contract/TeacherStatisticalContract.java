/*
 * Contract for a list of SchoolRecord items filtered by a date string, whose view also shows a
 * count and an overall count.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.SchoolRecord;

public interface TeacherStatisticalContract {

    interface View extends IListView {
        /**
         * Same signature as the student statistics view; both counts arrive as plain ints.
         */
        void updateStatisticalNumberData(int countNumber, int countAllNumber);
    }

    abstract class Presenter extends AListPresenter<View, SchoolRecord> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void setDate(String date);
    }
}
