/*
 * Pairs an abstract presenter and a view for parents' QR sign-in and sign-out; presenter calls
 * such as initData, initMap, signIn and signOut report back through the view's record setters,
 * fence status and attendance times.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;

/**
 * 二维码签到
 */
public interface ParentsQrSignContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void initData(); //初始化

    public abstract void initMap(); //初始化地图

    public abstract void signIn(); //签到

    public abstract void signOut(); //签退

    public abstract void destroy();
  }

  interface View extends IView {

    void setSignInInfo(String time, boolean normal, String address, String remark);

    void setSignOutInfo(String time, boolean normal, String address, String remark);

    void updateElectronicFenceStatus(String status); //判断当前位置

    /**
     * Shows that no sign-in record exists; unSignOut is the sign-out counterpart.
     */
    void unSignIn();

    void unSignOut();

    void setAttendanceTime(String startTime, String endTime);

  }
}
