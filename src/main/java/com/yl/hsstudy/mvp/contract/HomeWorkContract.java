/*
 * Declares a homework reply screen. The view supplies the homework id. The presenter has
 * getStuAnswerHomeWork, which returns a HomeWork through updateHomeWorkReplyData, and sets the
 * submit button state from an int.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.HomeWork;

public interface HomeWorkContract {

    interface View extends IView {

        String getHomeWorkId();

        void setSubmitBtnStatus(int homeWorkOnline);

        void updateHomeWorkReplyData(HomeWork homeWork);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getStuAnswerHomeWork();
    }
}
