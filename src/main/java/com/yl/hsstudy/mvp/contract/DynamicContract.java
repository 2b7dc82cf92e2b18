/*
 * Binds a list view to the list presenter base with NodeContent items; neither side adds members
 * of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.NodeContent;

public interface DynamicContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, NodeContent> {

        public Presenter(View view) {
            super(view);
        }
    }
}
