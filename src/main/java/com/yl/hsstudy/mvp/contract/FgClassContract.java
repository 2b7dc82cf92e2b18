/*
 * Declares a class screen whose presenter's initData hands the view two arrays for a view pager:
 * titles as Strings and pages as support-library Fragments.
 */
package com.yl.hsstudy.mvp.contract;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * @Description: 我的班级契约类
 */
public interface FgClassContract {
    interface View extends IView {
        void setViewPagerData(String[] titles, Fragment[] fragments);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void initData();
    }
}
