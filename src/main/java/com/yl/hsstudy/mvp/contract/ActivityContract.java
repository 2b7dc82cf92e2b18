/*
 * Pairs an IListView view with an abstract AListPresenter over Activities items; neither side adds
 * members beyond passing the view upward.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Activities;

public interface ActivityContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<ActivityContract.View, Activities> {

        public Presenter(ActivityContract.View view) {
            super(view);
        }

    }
}
