/*
 * Declares a home-school record list on the list presenter base with SchoolRecord items. The view
 * also takes one SignClass through updateBaseInfo for the summary outside the list.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.bean.SignClass;

/**
 * @Description: 家校记录契约类
 */
public interface FgSignStatisticsContract {
    interface View extends IListView {
        void updateBaseInfo(SignClass signClass);
    }

    abstract class Presenter extends AListPresenter<View, SchoolRecord> {

        public Presenter(View view) {
            super(view);
        }
    }
}
