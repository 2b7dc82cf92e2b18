/*
 * Submits an image task with title, content, class, type, chosen student ids and picked LocalMedia
 * images in one addImageTask call; the view adds nothing to the base view.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface ReleaseTaskImageContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void addImageTask(String title, String content, String class_id, String
      types, List<String> students, List<LocalMedia> image);

  }

  interface View extends IView {

  }
}
