/*
 * Gives the public-info screen the shared node-content presenter and view types without adding any
 * members of its own.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;

public interface PublicInfoContract {

  abstract class Presenter extends BaseNodeContentPresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends INodeContentView {

  }
}
