/*
 * Contract for editing a notice; the view has no callbacks and the presenter's only action sends a
 * title and content.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface NoticeCompileContract {

    interface View extends IView{

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void editMessage(String title,String content);
    }

}
