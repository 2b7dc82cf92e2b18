/*
 * Pairs a plain list view with an abstract list presenter over ApplyListBean items; neither side
 * adds members beyond passing the view upward.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ApplyListBean;

/**
 * 我的申请
 */
public interface ApplyListContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, ApplyListBean> {

        public Presenter(View view) {
            super(view);
        }
    }
}
