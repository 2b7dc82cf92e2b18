/*
 * Binds a list view to the list presenter base with Leave items, the same item type as the other
 * leave list, with no members added.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Leave;

/**
 * @Description: 我的请假列表
 */
public interface FgMyLeaveListContract {
    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, Leave> {

        public Presenter(View view) {
            super(view);
        }

    }
}
