/*
 * Declares a feedback screen: the presenter's submit takes the content text and a contact string,
 * and the view adds no members of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface FeedbackContract {
    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void submit(String content, String contact);
    }
}
