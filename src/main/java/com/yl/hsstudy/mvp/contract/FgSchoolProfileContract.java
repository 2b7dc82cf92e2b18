/*
 * Declares a school profile fragment whose presenter has getNodeContent, and whose view takes the
 * result as an HTML string through updateView.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * @Description: 学校概况碎片契约类
 */
public interface FgSchoolProfileContract {
    interface View extends IView {
        void updateView(String html);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getNodeContent();
    }
}
