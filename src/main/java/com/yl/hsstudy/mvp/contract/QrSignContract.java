/*
 * Drives a scan-to-sign screen: the presenter keeps a list of picked LocalMedia images, while the
 * view supplies the reason text and shows time, address and the refreshed image list.
 */
package com.yl.hsstudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

import java.util.List;

public interface QrSignContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void sign(); //扫码签到

    public abstract List<LocalMedia> getImages();

    public abstract void addImage(LocalMedia media);

  }

  interface View extends IView {

    String getSignReason(); //请假原因

    void initTimeAndAddressData(String timeAndAddress);

    void updateImageList();

  }
}
