/*
 * Shows today's attendance for a parent and prepares a QR sign-in or sign-out. initData fetches
 * the school start and end times and today's gate record; that record decides whether the view
 * shows an unsigned, signed-in or fully signed state. initMap starts repeated location updates,
 * and the latest good fix is kept in mAMapLocation. signIn and signOut need that fix; they pack
 * it, with the text and time from the intent, into a QrSign and open QrCodeSignActivity. destroy
 * stops and releases the location client.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yl.hsstudy.bean.AttendanceTime;
import com.yl.hsstudy.bean.QrSign;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.activity.QrCodeSignActivity;
import com.yl.hsstudy.mvp.contract.ParentsQrSignContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;

import java.util.List;

/**
 * 家长扫码签到
 */

public class ParentsQrSignPresenter extends ParentsQrSignContract.Presenter {
    private static final String TAG = "ParentsQrSignPresenter";
    private String signText;
    private String signTime;
    private AMapLocationClient mLocationClient = null; // 声明AMapLocationClient类对象，一般全局一个就够了
    /**
     * Latest location fix with error code 0. It stays null until the first good callback, and sign
     * refuses to continue while it is null.
     */
    private AMapLocation mAMapLocation;

    public ParentsQrSignPresenter(ParentsQrSignContract.View view, Intent intent) {
        super(view);
        // The intent is read without a null check, so callers must pass one; missing extras leave
        // these fields null.
        signText = intent.getStringExtra("String1");
        signTime = intent.getStringExtra("String2");
    }

    @Override
    public void initData() {
        addRx2Destroy(new RxSubscriber<AttendanceTime>(Api.getToFromSchoolTime()) {
            @Override
            protected void _onNext(AttendanceTime attendanceTime) {
                ParentsQrSignContract.View aView = mView;
                aView.setAttendanceTime("上学时间" + attendanceTime.getStart_time(), "放学时间" + attendanceTime.getOff_time());
            }
        });
        loadSignRecord();
    }

    private void loadSignRecord() {
        // Today's date in yyyy-MM-dd form selects the gate record to fetch.
        String nowTimeStr = DateUtil.getTimeStr("yyyy-MM-dd");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getGateMachineRecord(nowTimeStr, ""), mView) {
            @Override
            protected void _onNext(List<SchoolRecord> list) {
                // A null or empty result means nothing is recorded today; otherwise only the first
                // record is shown.
                if (list == null || list.size() == 0) {
                    mView.unSignIn();
                    return;
                }
                loadView(list.get(0));
            }
        });
    }

    private void loadView(SchoolRecord attendance) {
        String startTime = attendance.getStart_time();
        String offTime = attendance.getOff_time();
        String startAddr = attendance.getStart_addr();
        String offAddr = attendance.getOff_addr();
        String startPic = attendance.getStart_pic();
        String offPic = attendance.getOff_pic();
        // A missing start time means not signed in. A start time with no end time shows the
        // sign-in and marks sign-out pending. Both times show both entries. Times are cut to
        // HH:mm, so a start recorded at five past seven in the morning displays as 07:05.
        if (DateUtil.isDateStrNull(startTime)) {
            mView.unSignIn();
        } else if (DateUtil.isDateStrNull(offTime)) {
            mView.setSignInInfo(DateUtil.str2Str(startTime, "HH:mm"), attendance.isLate(), startAddr, startPic);
            mView.unSignOut();
        } else {
            mView.setSignInInfo(DateUtil.str2Str(startTime, "HH:mm"), attendance.isLate(), startAddr, startPic);
            mView.setSignOutInfo(DateUtil.str2Str(offTime, "HH:mm"), attendance.isLeave(), offAddr, offPic);
            // With both signs recorded, location updates are stopped.
            destroy();
        }
    }

    @Override
    public void initMap() {
        // Null fixes and non-zero error codes are ignored, so the last good fix is kept. The
        // lambda parameter shadows the field, which is why the assignment uses this.
        AMapLocationListener mLocationListener = mAMapLocation -> {
            if (mAMapLocation == null || mAMapLocation.getErrorCode() != 0) {
                return;
            }
            this.mAMapLocation = mAMapLocation;
            mView.updateElectronicFenceStatus("定位成功");
        };
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());//初始化定位
        mLocationClient.setLocationListener(mLocationListener);//设置定位回调监听
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        // The interval is in milliseconds, so 3 * 1000 asks for a fix every 3 seconds; with
        // setOnceLocation(false), updates continue until stopLocation.
        option.setInterval(3 * 1000);//可选，设置定位间隔。默认为2秒
        option.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        option.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    @Override
    public void signIn() {
        sign("start");
    }

    @Override
    public void signOut() {
        sign("off");
    }

    /**
     * type is start or off. Longitude and latitude become strings by concatenation, so a longitude
     * of 113.25 is sent as 113.25.
     */
    private void sign(String type) {
        if (mAMapLocation == null) {
            toast("定位失败");
            return;
        }
        QrSign qrSign = new QrSign();
        qrSign.setSignText(signText);
        qrSign.setSignTime(signTime);

        qrSign.setSignType(type);//start上学 off放学
        qrSign.setSignaddr(mAMapLocation.getAddress());
        qrSign.setSignlng("" + mAMapLocation.getLongitude());//经度
        qrSign.setSignlat("" + mAMapLocation.getLatitude());//纬度
        Intent intent = new Intent(mContext, QrCodeSignActivity.class);
        intent.putExtra("bean", qrSign);
        mView.gotoActivity(intent);
    }

    @Override
    public void destroy() {
        // The null check covers destroy running before initMap, including the call from loadView.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
