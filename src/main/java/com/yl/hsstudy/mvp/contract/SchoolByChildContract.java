/*
 * Backs a screen tied to the current child: the presenter fetches school nodes by code and managed
 * classes and switches children, and the view shows nodes and classes, confirms a switch or
 * handles a failed refresh.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.bean.SchoolNode;

import java.util.List;

public interface SchoolByChildContract {

  abstract class Preseneter extends APresenter<View> {

    public Preseneter(View iView) {
      super(iView);
    }

    public abstract void getSchoolNode(String code);

    public abstract void getManageClass();

    public abstract void switchChild(Child child);

  }

  interface View extends IView {

    void updata(List<SchoolNode> nodes);

    void setManageClass(List<ManageClass> list);

    void changeChildSucess(Child child);

    void refreshFaild();

  }
}
