/*
 * Posts text content through release; the view is told through releaseSuccess so it can react to a
 * finished post.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

public interface ReleaseContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void release(String content);

  }

  interface View extends IView {

    void releaseSuccess();

  }
}
