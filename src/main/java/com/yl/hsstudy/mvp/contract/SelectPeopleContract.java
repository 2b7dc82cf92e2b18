/*
 * Pages MessageReceiverEntity items into a list and exposes getSelectedList so callers can read
 * which receivers were picked.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.MessageReceiverEntity;

import java.util.List;

public interface SelectPeopleContract {

  abstract class Presenter extends AListPresenter<View, MessageReceiverEntity> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract List<MessageReceiverEntity> getSelectedList();

  }

  interface View extends IListView {

  }
}
