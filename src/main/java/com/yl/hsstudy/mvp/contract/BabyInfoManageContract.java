/*
 * Pairs a plain list view with an abstract list presenter over StudentInfo items, adding nothing
 * beyond handing the view to AListPresenter.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.StudentInfo;

/**
 * 宝贝信息管理
 */
public interface BabyInfoManageContract {


    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, StudentInfo> {

        public Presenter(View view) {
            super(view);
        }
    }
}
