/*
 * Declares a disclaimer screen whose presenter has one getDisclaimer call; the view has a success
 * path, initDisclaimer with an HTML string, and a failure path, getDisclaimerFaied.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface DisclaimerContract {
    interface View extends IView {

        void getDisclaimerFaied();

        void initDisclaimer(String html);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getDisclaimer();
    }
}
