/*
 * Reuses the generic list presenter for SimpleStudent items and adds setRoomId, so callers can
 * tell the presenter which room's students to list.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.SimpleStudent;

public interface PlayroomStudentContract {

  abstract class Presenter extends AListPresenter<View, SimpleStudent> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void setRoomId(String roomId);

  }

  interface View extends IListView {

  }
}
