/*
 * Contract for selecting tags: the presenter fetches tags into the view via updataTagList, binds a
 * chosen list and reports a boolean outcome, and also offers loginNim with a doctor code and
 * password.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.bean.User;

import java.util.ArrayList;
import java.util.List;

public interface LabelSelectContract {

    interface View extends IView{

        void updataTagList(List<Label> data);

        void bindTagResult(boolean result);

    }

    abstract class Presenter extends APresenter<View> {

        protected User mUser;
        protected List<Label> mLabelList;

        public Presenter(View view) {
            super(view);
            // The list starts empty rather than null, so getLabelList returns a usable list before
            // any fetch.
            mLabelList = new ArrayList<>();
        }

        public abstract void loginNim(String doctorCode, String doctorPassword);

        public abstract void getTagList();

        public abstract void bindTag(List<Label> labelList);


        /**
         * mUser gets no value in this class, so this returns null until a subclass assigns it.
         */
        public User getUser() {
            return mUser;
        }

        public List<Label> getLabelList() {
            return mLabelList;
        }

    }

}
