/*
 * List contract for published content; the presenter adds nothing to AListPresenter beyond binding
 * it to ContentList items.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ContentList;

public interface MyPublishListContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View,ContentList> {

        public Presenter(View view) {
            super(view);
        }
    }

}
