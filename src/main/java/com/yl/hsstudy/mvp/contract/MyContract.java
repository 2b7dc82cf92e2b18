/*
 * Contract for the user's profile page: the presenter supplies title and fragment arrays, loads
 * followers for a uuid with the count going to setFanNum, and switches role with a code, handing
 * the resulting User to the view.
 */
package com.yl.hsstudy.mvp.contract;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.User;

public interface MyContract {

    interface View extends IView {

        void tpRoleChangeLogins(User user);

        void setFanNum(int size);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract String[] getFragmentTitles();

        public abstract Fragment[] getFragments();

        public abstract void getFansList(String uuid);

        public abstract void tpRoleChangeLogin(String code);
    }

}
