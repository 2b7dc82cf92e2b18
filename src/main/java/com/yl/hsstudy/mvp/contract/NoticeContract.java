/*
 * Notice list contract whose presenter pages Notice items and can delete one by its String id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Notice;

public interface NoticeContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View, Notice> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void delMessage(String id);
    }

}
