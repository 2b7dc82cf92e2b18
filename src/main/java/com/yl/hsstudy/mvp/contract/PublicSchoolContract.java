/*
 * Searches a school's nodes by keyword and pushes the resulting SchoolNode list to the view
 * through updata.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.SchoolNode;

import java.util.List;

public interface PublicSchoolContract {

  abstract class Presenter extends APresenter<View> {

    protected String mSchoolCode;
    protected String mSchoolName;

    public String getSchoolCode() {
      return mSchoolCode;
    }

    public String getSchoolName() {
      return mSchoolName;
    }

    /**
     * School code and name come from the intent extras "String1" and "String2"; a missing extra
     * leaves its field null, and a null intent throws.
     */
    public Presenter(View iView, Intent intent) {
      super(iView);
      mSchoolCode = intent.getStringExtra("String1");
      mSchoolName = intent.getStringExtra("String2");
    }

    public abstract void getSchoolNode(String keyword);

  }

  interface View extends IView {

    void updata(List<SchoolNode> nodes);
  }
}
