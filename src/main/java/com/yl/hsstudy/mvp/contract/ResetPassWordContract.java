/*
 * Resets a password from a new and a confirming entry; the view exposes the phone and a
 * first-login flag for the presenter to read.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface ResetPassWordContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void resetPassWord(String newPassWord, String confirmPassWord);
  }

  interface View extends IView {

    String getPhone();

    boolean isFirstLogin();
  }
}
