/*
 * Declares a home screen whose presenter supplies two arrays, support-library Fragments and their
 * titles, while the view adds no members of its own.
 */
package com.yl.hsstudy.mvp.contract;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * @Description: 首页
 */
public interface FgHomeContract {
    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract Fragment[] getFragments();

        public abstract String[] getFragmentTitles();


    }
}
