/*
 * Contract for a leave-request detail screen whose view declares no callbacks; the presenter
 * either handles a request by id with a workflow state or cancels it by id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface LeaveDetailsContract {

    interface View extends IView{

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void handle(String workflowstate, String id);

        public abstract void cancel(String id);

    }

}
