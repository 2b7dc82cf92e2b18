/*
 * Declares a teacher's class management screen. The presenter fetches the managed classes and
 * exposes them as a List<ClassStudent>, along with the titles and fragments for the pages. The
 * view receives a class name and a request to refresh its fragments. It also gets an int through
 * selectImgVisibility.
 */
package com.yl.hsstudy.mvp.contract;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ClassStudent;

import java.util.List;

/**
 * @Description:老师班级管理
 */
public interface FgClassForTeacherContract {
    interface View extends IView {
        void setClassName(String className);

        void refreshFragmentData();

        void selectImgVisibility(int visibility);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<ClassStudent> getClassList();

        public abstract String[] getFragmentTitles();

        public abstract Fragment[] getFragments();

        public abstract void getManagerClasses();
    }
}
