/*
 * Contract for a teaching plan detail screen; the view receives a TeachingPlanInfo through update,
 * and the presenter declares no methods of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.TeachingPlanInfo;

public interface TeachingPlanDetailContract {

    interface View extends IView {

        void update(TeachingPlanInfo info);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

    }
}
