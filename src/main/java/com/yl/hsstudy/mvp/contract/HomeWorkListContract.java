/*
 * Binds a list view to the list presenter base with HomeWork items; neither side adds members of
 * its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.HomeWork;

public interface HomeWorkListContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, HomeWork> {

        public Presenter(View view) {
            super(view);
        }
    }
}
