/*
 * List contract for the user's children: besides paging Child items, the presenter opens the
 * add-child flow and deletes an entry by contact id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Child;

public interface MyChildrenListContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, Child> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void jumpAddChildren();

        public abstract void deleteRegularContact(String contactId);
    }

}
