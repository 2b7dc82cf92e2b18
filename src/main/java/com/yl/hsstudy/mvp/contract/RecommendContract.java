/*
 * Pages ContentList items into a list view through the generic list presenter, adding no members
 * of its own to either side.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.ContentList;

public interface RecommendContract {

  abstract class Presenter extends AListPresenter<View, ContentList> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends IListView {

  }
}
