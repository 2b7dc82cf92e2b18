/*
 * Pairs a plain list view with an abstract list presenter over ParentInfoNew items, adding nothing
 * beyond handing the view to AListPresenter.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ParentInfoNew;

/**
 * 添加关注
 */
public interface AddFollowContract {


    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

        public Presenter(View view) {
            super(view);
        }


    }
}
