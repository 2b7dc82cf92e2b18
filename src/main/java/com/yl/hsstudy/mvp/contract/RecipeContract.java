/*
 * Pages Recipe items into a list view by reusing the generic list presenter and view with no added
 * members.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Recipe;

public interface RecipeContract {

  abstract class Presenter extends AListPresenter<View, Recipe> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends IListView {

  }
}
