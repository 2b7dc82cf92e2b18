/*
 * Drives the parent's QR check-in screen. The header is filled once: avatar, name, school and
 * today's date. Location permission is then requested, and the map is started only if it is
 * granted. Attendance data is reloaded through the presenter on every resume. The presenter pushes
 * state back through the contract callbacks, and each of them switches a section between its
 * "button" row and its "record" row. Taps on the two buttons are forwarded to the presenter. The
 * view fields are assigned by the binding class before any of these methods uses them.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.ParentsQrSignContract;
import com.yl.hsstudy.mvp.presenter.ParentsQrSignPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.PermissionsUtils;

/**
 * 家长扫码签到页
 */
public class ParentQrcodeSignActivity extends BaseActivity<ParentsQrSignContract.Presenter>
        implements ParentsQrSignContract.View {

    protected HeadImageView mIvHead;
    protected TextView mTvName;
    protected TextView mTvCurrentTime;
    protected TextView mTvSchoolName;
    protected TextView mTvElectronicFence;
    protected TextView mTvSignInBtn;

    /**
     * Wired by the binding class through a debounced listener. It only forwards the tap to the
     * presenter and changes no view state itself.
     */
    public void onTvSignInClicked() {
        mPresenter.signIn();
    }

    protected TextView mTvSignInTime;
    protected RelativeLayout mRlSignIn;
    protected TextView mTvRealSignInTime;
    protected TextView mTvSignInStatus;
    protected TextView mTvAmSignInLocation;
    protected ImageView mImgAm;
    protected RelativeLayout mRlSignInInfo;
    protected TextView mTvSignOutBtn;

    /**
     * Same as sign-in: forwards the debounced tap to the presenter and leaves the view untouched.
     */
    public void onTvSignOutClicked() {
        mPresenter.signOut();
    }

    protected TextView mTvSignOutTime;
    protected RelativeLayout mRlSignOut;
    protected TextView mTvRealSignOutTime;
    protected TextView mTvSignOutStatus;
    protected TextView mTvPmSignOutLocation;
    protected ImageView mImgPm;
    protected RelativeLayout mRlSignOutInfo;

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first, before the base class runs its own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first launch, so attendance state is
        // reloaded after the user leaves and comes back. It relies on mPresenter already having
        // been set by initMVP.
        mPresenter.initData();
    }

    @Override
    protected void initMVP() {
        // The launching Intent is handed over so the presenter can read its extras.
        mPresenter = new ParentsQrSignPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle("扫码签到");

        mTvSignInBtn.setText("上学打卡");
        mTvSignOutBtn.setText("放学打卡");

        // The avatar is keyed by the IM account cached in NetIMCache, not by the User object read
        // below.
        mIvHead.loadBuddyAvatar(NetIMCache.getAccount());

        // getUser must return non-null here. Name and school are read only once and are not
        // refreshed on resume.
        User user = Config.getInstance().getUser();
        mTvName.setText(user.getname());
        mTvSchoolName.setText(user.getSchool_name());

        mTvCurrentTime.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    @Override
    protected void initData() {
        // The request completes asynchronously. On grant the presenter sets up the map, and on
        // denial a toast is shown. The error callback is empty, so an error leads to neither.
        new RxPermissions(this)
                .request(PermissionsUtils.LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mPresenter.initMap();
                    } else {
                        toast(R.string.t_per_location);
                    }
                }, throwable -> {
                });
    }

    @Override
    public void setAttendanceTime(String signInTime, String signOutTime) {
        // Both texts come from the presenter and are shown exactly as given.
        mTvSignInTime.setText(signInTime);
        mTvSignOutTime.setText(signOutTime);
    }

    @Override
    public void unSignIn() {
        // Before sign-in the sign-in button row is shown and its record row hidden. Both sign-out
        // rows are hidden too, so the sign-out button can't be reached yet.
        mRlSignIn.setVisibility(View.VISIBLE);
        mRlSignInInfo.setVisibility(View.GONE);

        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void setSignInInfo(String time, boolean late, String location, String imageUrl) {
        // Swaps the button row for the record row, then styles the status chip.
        mRlSignIn.setVisibility(View.GONE);
        mRlSignInInfo.setVisibility(View.VISIBLE);
        mTvRealSignInTime.setText(time);
        mTvAmSignInLocation.setText(location);

        // Text, colour and border are all set on both branches, so a reused view never keeps the
        // previous style: late gives orange "迟到", otherwise theme-colour "正常".
        if (late) {
            mTvSignInStatus.setText("迟到");
            mTvSignInStatus.setTextColor(ContextCompat
                    .getColor(this, android.R.color.holo_orange_dark));
            mTvSignInStatus.setBackgroundResource(R.drawable.shape_border_orange_1);
        } else {
            mTvSignInStatus.setText("正常");
            mTvSignInStatus.setTextColor(ContextCompat
                    .getColor(this, R.color.theme_color));
            mTvSignInStatus.setBackgroundResource(R.drawable.shape_border_blue_1);
        }

        // A null or empty imageUrl hides the photo. Otherwise the value is treated as a relative
        // path and appended to the base URL before loading.
        if (TextUtils.isEmpty(imageUrl)) {
            mImgAm.setVisibility(View.GONE);
        } else {
            mImgAm.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + imageUrl, mImgAm);
        }
    }

    @Override
    public void unSignOut() {
        // Touches only the sign-out rows. The sign-in section keeps whatever state an earlier
        // callback gave it.
        mRlSignOut.setVisibility(View.VISIBLE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void setSignOutInfo(String time, boolean leave, String location, String imageUrl) {
        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.VISIBLE);
        mTvRealSignOutTime.setText(time);
        mTvPmSignOutLocation.setText(location);

        // Same styling rule as sign-in, with leave giving orange "请假".
        if (leave) {
            mTvSignOutStatus.setText("请假");
            mTvSignOutStatus.setTextColor(ContextCompat
                    .getColor(this, android.R.color.holo_orange_dark));
            mTvSignOutStatus.setBackgroundResource(R.drawable.shape_border_orange_1);
        } else {
            mTvSignOutStatus.setText("正常");
            mTvSignOutStatus.setTextColor(ContextCompat
                    .getColor(this, R.color.theme_color));
            mTvSignOutStatus.setBackgroundResource(R.drawable.shape_border_blue_1);
        }
        // Same photo rule as the morning record: hidden when empty, otherwise base URL plus path.
        if (TextUtils.isEmpty(imageUrl)) {
            mImgPm.setVisibility(View.GONE);
        } else {
            mImgPm.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + imageUrl, mImgPm);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parents_qr_sign;
    }

    @Override
    public void updateElectronicFenceStatus(String status) {
        // The status string is displayed as given, with no mapping.
        mTvElectronicFence.setText(status);
    }
}
