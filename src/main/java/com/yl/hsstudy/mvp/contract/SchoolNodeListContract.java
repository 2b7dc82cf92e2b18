/*
 * Lists the contents of one school node in a SchoolNodeListAdapter; the presenter keeps the node,
 * school code and class code from the bundle and loads pages through getNodeContents.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.SchoolNodeListAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.bean.SchoolNodeContent;

public interface SchoolNodeListContract {

  abstract class Presenter extends BaseQuickAdapterPresenter<SchoolNodeListAdapter, View,
    SchoolNodeContent> {

    protected SchoolNode mSchoolNode;
    protected String mSchoolCode;
    protected String mClassCode;

    public SchoolNode getSchoolNode() {
      return mSchoolNode;
    }

    public String getSchoolCode() {
      return mSchoolCode;
    }

    /**
     * Reads the node from key "bean" and the codes from "String1" and "String2"; missing keys
     * leave null fields, a null bundle throws, and a stored value of another type makes the cast
     * fail.
     */
    public Presenter(View iView, Bundle bundle) {
      super(iView);
      mSchoolNode = (SchoolNode) bundle.getSerializable("bean");
      mSchoolCode = bundle.getString("String1");
      mClassCode = bundle.getString("String2");
    }

    public abstract void getNodeContents(String nodeCode, String schoolCode, String classCode,
      String filter, boolean isRefresh);
  }

  interface View extends BaseCleanListContract.View {

  }
}
