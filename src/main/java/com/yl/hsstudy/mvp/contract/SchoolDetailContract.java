/*
 * Searches school nodes by keyword and hands the resulting SchoolNode list to the view through
 * updata.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.SchoolNode;

import java.util.List;

public interface SchoolDetailContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getSchoolNode(String keyword);

  }

  interface View extends IView {

    void updata(List<SchoolNode> nodes);

  }
}
