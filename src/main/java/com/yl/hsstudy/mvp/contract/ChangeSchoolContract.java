/*
 * Pairs a plain list view with an abstract list presenter over School items, adding nothing beyond
 * handing the view to AListPresenter.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.School;

/**
 * 切换学校
 */
public interface ChangeSchoolContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, School> {

        public Presenter(View view) {
            super(view);
        }
    }
}
