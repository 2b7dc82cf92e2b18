/*
 * Declares the course screen: the presenter has getCourse, which returns nothing, and
 * getCourseList, which returns a List<Course>. The view is told to repaint through updateViewData.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Course;

import java.util.List;

public interface CourseContract {
    interface View extends IView {

        void updateViewData();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public  abstract  void getCourse();

        public  abstract List<Course>  getCourseList();
    }
}
