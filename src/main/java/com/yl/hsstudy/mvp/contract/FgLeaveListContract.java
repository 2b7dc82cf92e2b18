/*
 * Binds a list view to the list presenter base with Leave items; neither side adds members of its
 * own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Leave;

/**
 * @Description: 请假列表
 */
public interface FgLeaveListContract {
    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, Leave> {

        public Presenter(View view) {
            super(view);
        }

    }
}
