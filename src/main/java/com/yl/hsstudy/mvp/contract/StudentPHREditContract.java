/*
 * Contract for editing one StudentPHR record; the presenter takes the whole record in a single
 * editPHR call, and the view adds nothing to IView.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.StudentPHR;

public interface StudentPHREditContract {
    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void editPHR(StudentPHR studentPHR);
    }
}
