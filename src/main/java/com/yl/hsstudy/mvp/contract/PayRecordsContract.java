/*
 * Binds a paged list of PayRecords items to a list view by reusing the generic list presenter and
 * view types unchanged.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.PayRecords;

public interface PayRecordsContract {

  abstract class Presenter extends AListPresenter<View, PayRecords> {

    public Presenter(View iView) {
      super(iView);
    }
  }

  interface View extends IListView {

  }
}
