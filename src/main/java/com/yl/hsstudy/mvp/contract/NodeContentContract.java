/*
 * Contract for a tabbed node page: the presenter reads its setup from an Intent in initData and
 * hands the view a title plus title and fragment arrays for its pager.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface NodeContentContract {

    interface View extends IView {

        void setTitle(String title);

        void setViewPagerData(String[] titles, Fragment[] fragments);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void initData(Intent intent);

    }

}
