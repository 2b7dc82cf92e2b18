/*
 * Contract for choosing classes: the presenter loads ClassSelect entries and hands the whole list
 * to setClassSelect.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ClassSelect;

import java.util.List;

public interface TreeClassSelectContract {
    interface View extends IView {
        void setClassSelect(List<ClassSelect> classSelectList);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes no arguments and returns nothing; results reach the view only through
         * setClassSelect.
         */
        public abstract void getClassSelect();
    }
}
