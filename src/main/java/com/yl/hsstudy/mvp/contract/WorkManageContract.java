/*
 * Ties a WorkManageMenuBean list presenter to a plain list view, with no members beyond the list
 * base types.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.WorkManageMenuBean;

public interface WorkManageContract {


    abstract class Presenter extends AListPresenter<View, WorkManageMenuBean>{

        public Presenter(View iView) {
            super(iView);
        }
    }

    interface View extends IListView{



    }


}
