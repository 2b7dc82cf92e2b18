/*
 * Lets a screen fetch one person's votes in an activity; results come back through the passed
 * callback rather than the view, whose interface adds nothing.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.VoteInfo;

import java.util.List;

public interface PersonVoteDetailContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void peopleSelect(String activityUuid, String peopleUuid, ICallBack<List<VoteInfo>> callBack);

  }

  interface View extends IView {

  }
}
