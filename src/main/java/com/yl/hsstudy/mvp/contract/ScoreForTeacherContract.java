/*
 * Pages Score items into a list view with the generic list presenter, adding no members to
 * presenter or view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Score;

public interface ScoreForTeacherContract {

  abstract class Presenter extends AListPresenter<View, Score> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends IListView {

  }
}
