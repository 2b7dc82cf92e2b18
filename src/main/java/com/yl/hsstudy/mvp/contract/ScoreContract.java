/*
 * Pages list items that are each a whole List of SubjectScore through the generic list presenter
 * and view.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.SubjectScore;

import java.util.List;

public interface ScoreContract {

  abstract class Presenter extends AListPresenter<View, List<SubjectScore>> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends IListView {

  }
}
