/*
 * Contract for a list of PlayRoom items whose view and presenter add nothing to IListView and
 * AListPresenter.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.PlayRoom;

public interface TeacherEvaluateContract {
    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, PlayRoom> {

        public Presenter(View view) {
            super(view);
        }
    }
}
