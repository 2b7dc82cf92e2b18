/*
 * Shows the user's daily sign-in card and lets them clock in through AttendancePresenter. initData
 * fills the header from Config's user, gives the presenter today's date as the clock day, loads
 * its data, and asks for location permission, starting the map only if granted. The presenter then
 * drives the screen through the contract: which sign slots show, the morning and afternoon times,
 * the fence status text, and direct access to the four SignView slots. Each slot click sends a
 * sign type string only while that slot has no sign; onDestroy releases the presenter before the
 * base teardown.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.AttendanceContract;
import com.yl.hsstudy.mvp.presenter.AttendancePresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.PermissionsUtils;
import com.yl.hsstudy.widget.SignView;

public class AttendanceActivity extends BaseActivity<AttendanceContract.Presenter> implements AttendanceContract.View {

    protected HeadImageView mIvHead;
    protected TextView mTvName;
    protected TextView mTvDay;
    protected TextView mTvSchoolName;
    protected SignView mRLAmStart;
    protected SignView mRLAmOff;
    protected SignView mRLPmStart;
    protected SignView mRLPmOff;
    protected TextView mTvAmTime;
    protected TextView mTvPmTime;
    protected TextView mTvElectronicFence;
    protected FrameLayout mFramLayout;


    @Override
    protected void initMVP() {
        mPresenter = new AttendancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initView() {
        setTitle("签到打卡");
        setMenuText("打卡记录");
    }

    @Override
    protected void initData() {
        initUserData();
        // Same yyyy-MM-dd format as the date shown in mTvDay.
        mPresenter.setClockDay(DateUtil.getTimeStr("yyyy-MM-dd"));
        mPresenter.initData();
        new RxPermissions(this).request(PermissionsUtils.LOCATION).subscribe(per-> {
            if (per){
                mPresenter.initMap();
            }
            else {
                toast(R.string.t_per_location);
            }
        }, throwable -> {});

    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, TeacherSignActivity.class));
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }


    private void initUserData() {
        User user = Config.getInstance().getUser();
        // The avatar comes from the NetIMCache account, while name and school come from Config's
        // user.
        mIvHead.loadBuddyAvatar(NetIMCache.getAccount());
        mTvName.setText(user.getname());
        mTvDay.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
        mTvSchoolName.setText(user.getSchool_name());
    }

    @Override
    public void updateSignType(boolean isFull) {
        // A full day shows all four slots; otherwise only the morning start and afternoon off
        // slots stay, and the other two are GONE so they take no space.
        if (isFull) {
            mRLAmStart.setVisibility(View.VISIBLE);
            mRLAmOff.setVisibility(View.VISIBLE);
            mRLPmStart.setVisibility(View.VISIBLE);
            mRLPmOff.setVisibility(View.VISIBLE);
        } else {
            mRLAmStart.setVisibility(View.VISIBLE);
            mRLAmOff.setVisibility(View.GONE);
            mRLPmStart.setVisibility(View.GONE);
            mRLPmOff.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void updateAmAndPmTime(String amTime, String pmTime) {
        mTvPmTime.setText(pmTime);
        mTvAmTime.setText(amTime);
    }

    @Override
    public SignView getAmStartView() {
        return mRLAmStart;
    }

    @Override
    public SignView getAmOffView() {
        return mRLAmOff;
    }

    @Override
    public SignView getPmStartView() {
        return mRLPmStart;
    }

    @Override
    public SignView getPmOffView() {
        return mRLPmOff;
    }

    @Override
    public void updateElectronicFenceStatus(String status) {
        mTvElectronicFence.setText(status);
    }

    protected void onAmStartClicked() {
        // ismIsHaveSign guards all four handlers, so a slot already signed sends nothing; the
        // strings sent are "am", "am_off", "pm_start" and "pm".
        if (!mRLAmStart.ismIsHaveSign()) {
            mPresenter.sign("am");
        }
    }

    protected void onAmOffClicked() {
        if (!mRLAmOff.ismIsHaveSign()) {
            mPresenter.sign("am_off");
        }
    }

    protected void onPmStartClicked() {
        if (!mRLPmStart.ismIsHaveSign()) {
            mPresenter.sign("pm_start");
        }
    }

    protected void onPmOffClicked() {
        if (!mRLPmOff.ismIsHaveSign()) {
            mPresenter.sign("pm");
        }
    }

}
