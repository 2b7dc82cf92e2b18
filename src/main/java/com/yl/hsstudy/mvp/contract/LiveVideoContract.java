/*
 * Live-video list contract whose presenter keeps a query date as a String, with both getter and
 * setter abstract so a subclass decides how it is stored and formatted.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.LiveVideo;

public interface LiveVideoContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View,LiveVideo> {

        public Presenter(View view) {
            super(view);
        }

        public abstract String getQueryVideoDate();

        public abstract void setQueryVideoDate(String queryVideoDate);
    }

}
