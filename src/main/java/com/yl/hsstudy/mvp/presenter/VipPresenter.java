/*
 * Serves the membership screen with the IM profile of the current account, VIP packages with
 * promotion tips, the current VIP status and child switching. loadVipPackages hands the fees to
 * the view and joins the promotion lines into one tip. switchChild tells the server the child's
 * code, updates the locally saved user, then restarts at MainActivity.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.Vip;
import com.yl.hsstudy.bean.VipStatus;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.VipContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class VipPresenter extends VipContract.Presenter {
    public VipPresenter(VipContract.View view) {
        super(view);
    }

    @Override
    public void getNimUserInfo() {
        String account = NetIMCache.getAccount();
        // Cached profile first; when there is no entry, the profile is fetched asynchronously.
        NimUserInfo nimUser = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (nimUser == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, userInfo, code) -> {
                if (mView != null) {
                    mView.updateUserInfo((NimUserInfo) userInfo);
                }
            });
        } else if (mView != null) {
            mView.updateUserInfo(nimUser);
        }
    }

    @Override
    public void loadVipPackages() {
        addRx2Destroy(new RxSubscriber<Vip>(Api.getVipPackage()) {
            @Override
            protected void _onNext(Vip vip) {
                if (vip != null) {
                    mView.updateVipPackages(vip.getPlat_fee());
                    // Tips are built only when the package response is not null.
                    setVipTips(vip.getPlat_promote());
                }
            }
        });
    }

    private void setVipTips(List<String> tips) {
        if (tips != null && tips.size() > 0) {
            // Blank lines are skipped and the rest are joined with newlines, so ["a", "", "b"]
            // gives "a\nb". A null or empty list sends nothing, and a list of blanks sends "".
            String tip = "";
            for (String promote : tips) {
                if (TextUtils.isEmpty(promote)) {
                    continue;
                }
                if (TextUtils.isEmpty(tip)) {
                    tip = promote;
                } else {
                    tip = tip + "\n" + promote;
                }
            }
            mView.updateVipTip(tip);
        }

    }

    @Override
    public void getUserVipStatus(boolean isPayStatus) {
        addRx2Destroy(new RxSubscriber<VipStatus>(Api.getSvipStatus()) {
            @Override
            protected void _onNext(VipStatus vipStatus) {
                // isPayStatus is passed back unchanged with the status.
                mView.updateVipStatus(vipStatus, isPayStatus);
            }
        });
    }

    @Override
    public void switchChild(Child child) {
        addRx2Destroy(new RxSubscriber<String>(Api.switchChild(child.getS_code())) {
            @Override
            protected void _onNext(String s) {
                toast("切换成功");
                // When a user is saved, their default student code, school and class are switched
                // to the child's and saved.
                User user = Config.getInstance().getUser();
                if (user!=null){
                    user.setDef_stu_code(child.getS_code());
                    user.setSchool_name(child.getSchool_name());
                    user.setClass_name(child.getClass_name());
                    user.save();
                }
                // Opens MainActivity, then closes this screen.
                mView.gotoActivity(new Intent(mContext, MainActivity.class));
                mView.finishActivity();
            }
        });
    }

}
