/*
 * Binds a StudentInfo list presenter to a plain list view, with no members beyond the list base
 * types.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.StudentInfo;

public interface VoteInfoContract {

    abstract class Presenter extends AListPresenter<View,StudentInfo>{

        public Presenter(View iView) {
            super(iView);
        }
    }

    interface View extends IListView{

    }

}
