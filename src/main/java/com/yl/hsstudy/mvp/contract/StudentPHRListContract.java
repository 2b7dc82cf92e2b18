/*
 * Contract for a list of StudentPHR records; its view can also be given ClassStudent entries and
 * be told that a delete succeeded.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.StudentPHR;

import java.util.List;

public interface StudentPHRListContract {

    interface View extends IListView {
        void deleteSuccess();

        void showStudentList(List<ClassStudent> classStudents);
    }

    abstract class Presenter extends AListPresenter<View, StudentPHR> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getRecord();

        /**
         * Takes only the record id as a string; deleteSuccess on the view is the declared way to
         * report the outcome.
         */
        public abstract void deletePHR(String id);
    }
}
