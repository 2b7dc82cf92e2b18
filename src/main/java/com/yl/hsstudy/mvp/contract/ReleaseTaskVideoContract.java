/*
 * Submits a video task and lets the user cancel it through submitCancel; the view shows and hides
 * a circular progress dialog and takes an integer upload progress.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface ReleaseTaskVideoContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void addVideoTask(String title, String content, String class_id, String
      types, List<String> students, String video_image);

    public abstract void submitCancel();

  }

  interface View extends IView {

    void dissCircleProgressDialog();

    void showCircleProgressDialog();

    void setUploadProgress(int uploadProgress);

  }
}
