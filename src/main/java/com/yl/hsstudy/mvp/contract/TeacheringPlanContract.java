/*
 * Contract for a list of TeachingPlanInfo items that can also delete a plan by id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.TeachingPlanInfo;

public interface TeacheringPlanContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, TeachingPlanInfo> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes only the id; no delete result callback is declared on the view.
         */
        public abstract void delete(String id);
    }
}
