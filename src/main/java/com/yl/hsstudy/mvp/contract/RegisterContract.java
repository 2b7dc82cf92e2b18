/*
 * Registers a student and parent: scanResult turns the scan Intent into a string, getRelationList
 * fetches relation options for the view's dialog, and register submits the five form fields.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;

import java.util.List;

public interface RegisterContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract String scanResult(Intent data);

    public abstract void getRelationList();

    public abstract void register(String studentName, String studentCard, String relation, String
      parentName, String parentPhone);
  }

  interface View extends IView {

    void showRelationDialog(List<Option> list);
  }
}
