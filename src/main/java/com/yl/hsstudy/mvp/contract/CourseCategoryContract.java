/*
 * Ties a list view to the shared list presenter base, typed to CourseType items, so course
 * categories load through that common list machinery.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.CourseType;

/**
 * @Description: 课程分类契约类
 */
public interface CourseCategoryContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, CourseType> {

        public Presenter(View view) {
            super(view);
        }
    }
}
