/*
 * Defines the VIP screen's presenter and view. The presenter fetches VIP status, the messaging
 * user profile and VIP packages, and switches the selected child. The view exposes update methods
 * for the status with its auto-pay flag, the user info, the tip text and the package list.
 */
package com.yl.hsstudy.mvp.contract;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.VipPackage;
import com.yl.hsstudy.bean.VipStatus;

import java.util.List;

public interface VipContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getUserVipStatus(boolean isAutoPay);

        public abstract void getNimUserInfo();

        public abstract void loadVipPackages();

        public abstract void switchChild(Child value);
    }


    interface View extends IView{

        void updateVipStatus(VipStatus value, boolean isAutoPay);

        void updateUserInfo(NimUserInfo value);

        void updateVipTip(String vipTip);

        void updateVipPackages(List<VipPackage> list);

    }


}
