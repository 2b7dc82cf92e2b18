/*
 * Declares a homework management list on the list presenter base with NodeContent items, adding
 * one call that deletes a single item.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.NodeContent;

public interface HomeworkManageContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, NodeContent> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void deleteHomeWork(NodeContent item);
    }
}
