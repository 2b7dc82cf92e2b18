/*
 * List contract for managing parent info; beyond paging ParentInfoNew items, the presenter deletes
 * an entry by its contact id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ParentInfoNew;

public interface ParentInfoManageContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void delete(String contactId);
    }

}
