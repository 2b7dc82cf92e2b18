/*
 * Shows and records a teacher's attendance for one day: it loads the day's schedule and sign-in
 * location from the server, fills four sign slots (morning start/off, afternoon start/off) from
 * the day's record, and checks the device's live position against a distance fence around the
 * sign-in point. initData must run first, because it sets the slot time strings and the fence
 * centre that loadSignRecord, calculate and sign read; initMap starts the location updates that
 * sign depends on, and destroy stops them. A successful sign reloads the record so the slots
 * refresh.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.AttendanceTime;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.contract.AttendanceContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;

import java.util.List;

public class AttendancePresenter extends AttendanceContract.Presenter {
	private static final String TAG = "AttendancePresenter";
	/**
	 * Server schedule for the day; it stays null until judgeWorking succeeds, and while null there
	 * is no fence centre, so no location is treated as in range.
	 */
	private					AttendanceTime		mAttendanceTime;
	/**
	 * Fence centre parsed once from st_lnglat and then reused for the presenter's lifetime, even
	 * if the schedule is loaded again.
	 */
	private					LatLng				mLatLng;
	private					AMapLocationClient	mLocationClient	= null;
	/**
	 * Latest fix that came back with error code 0; sign refuses to run while this is null.
	 */
	private					AMapLocation		mAMapLocation;
	/**
	 * 打卡日
	 */
	private					String				mClockDay		= DateUtil.getTimeStr("yyyy-MM-dd");
	private final			String				SPACE			= "  ";
	/**
	 * Each slot string is "yyyy-MM-dd" + SPACE + a time and is shown as the placeholder for a slot
	 * not yet signed; in the single-session case mAmOffTime and mPmStartTime are left unset.
	 */
	private					String				mAmStartTime	;
	private					String				mAmOffTime		;
	private					String				mPmStartTime	;
	private					String				mPmOffTime		;
	//默认打卡距离限制
	float				default_distance_limit=500;

	public AttendancePresenter(AttendanceContract.View view) {
		super(view);
	}

	/**
	 * 判断当天是否上课，如上课，是否有上下午班上课
	 */
	@Override
	public void initData() {
		// Chains schedule loading into record loading, so the slot strings are set before any slot
		// is drawn.
		addRx2Destroy(new RxSubscriber<AttendanceTime>(Api.judgeWorking()) {
			@Override
			protected void _onNext(AttendanceTime t) {
				mAttendanceTime = t;
				if (mAttendanceTime!=null){
					//获取指定距离限制
					default_distance_limit=mAttendanceTime.getDistance_limit();
					String startTime = mAttendanceTime.getStart_time();    //上班时间
					String endTime = mAttendanceTime.getOff_time();    //下班时间
					String offtime = mAttendanceTime.getAm_off_time();    //上午下班时间
					String startime = mAttendanceTime.getPm_start_time();    //下午上班时间

					// Two sessions are used only when both the morning-off and afternoon-start
					// times are non-empty and not "0"; otherwise the day runs as one start-to-end
					// session.
					if (!TextUtils.isEmpty(offtime) && !TextUtils.isEmpty(startime) && !"0".equals(offtime) && !"0".equals(startime)) {
						//上下午班上课
						String amTime = startTime + "  -  " + offtime;
						String pmTime = startime + "  -  " + endTime;

						//上午上班打卡时间
						mAmStartTime = mClockDay + SPACE + startTime;
						//上午下班打卡时间
						mAmOffTime = mClockDay + SPACE + offtime;
						//下午上班打卡时间
						mPmStartTime = mClockDay + SPACE + startime;
						//下午下班打卡时间
						mPmOffTime = mClockDay + SPACE + endTime;
						mView.updateAmAndPmTime(amTime, pmTime);
						mView.updateSignType(true);

					} else {
						mAmStartTime = mClockDay + SPACE + startTime;
						mPmOffTime = mClockDay + SPACE + endTime;
						mView.updateAmAndPmTime(startTime, endTime);
						mView.updateSignType(false);
					}

				}

				// Runs on success even when the schedule is null, so the record is still loaded
				// with whatever slot strings exist.
				loadSignRecord();
			}

			@Override
			protected void _onError(String message) {
				super._onError(message);
				// A failed schedule load still loads the record, so the slots are drawn rather
				// than left blank.
				loadSignRecord();
			}
		});
	}

	private void loadSignRecord() {
		addRx2Destroy(new RxSubscriber<List<SchoolRecord>>(Api.getTeacherSignByDate(mClockDay, "")) {
			@Override
			protected void _onNext(List<SchoolRecord> list) {
				// Only the first record is read; each of its four times decides whether its slot
				// shows the signed address and time or the unsigned placeholder.
				if (list != null && list.size() > 0) {
					SchoolRecord record = list.get(0);
					//上午上班
					String am_start_time = record.getStart_time();
					String start_addr = record.getStart_addr();
					if (!DateUtil.isDateStrNull(am_start_time)) {
						mView.getAmStartView().setHasSign(start_addr, DateUtil.str2Str(am_start_time, "HH:mm:ss"));
					} else {
						mView.getAmStartView().setNoSign(mAmStartTime);
					}
					//上午下班
					String am_off_time = record.getAm_off_time();
					String am_off_addr = record.getAm_off_addr();
					if (!DateUtil.isDateStrNull(am_off_time)) {
						mView.getAmOffView().setHasSign(am_off_addr, DateUtil.str2Str(am_off_time, "HH:mm:ss"));
					} else {
						mView.getAmOffView().setNoSign(mAmOffTime);
					}
					//下午上班
					String pm_start_time = record.getPm_start_time();
					String pm_start_addr = record.getPm_start_addr();
					if (!DateUtil.isDateStrNull(pm_start_time)) {
						mView.getPmStartView().setHasSign(pm_start_addr, DateUtil.str2Str(pm_start_time, "HH:mm:ss"));
					} else {
						mView.getPmStartView().setNoSign(mPmStartTime);
					}
					//下午下班
					String off_time = record.getOff_time();
					String off_addr = record.getOff_addr();
					if (!DateUtil.isDateStrNull(off_time)) {
						mView.getPmOffView().setHasSign(off_addr, DateUtil.str2Str(off_time, "HH:mm:ss"));
					} else {
						mView.getPmOffView().setNoSign(mPmOffTime);
					}
				} else {
					// An empty or null list is handled like a request failure: all four slots show
					// their placeholders.
					setErrorStatus();
				}
			}

			@Override
			protected void _onError(String message) {
				setErrorStatus();
			}
		});
	}

	private void setErrorStatus(){
		mView.getAmStartView().setNoSign(mAmStartTime);
		mView.getAmOffView().setNoSign(mAmOffTime);
		mView.getPmStartView().setNoSign(mPmStartTime);
		mView.getPmOffView().setNoSign(mPmOffTime);
	}

	@Override
	public void initMap() {
		AMapLocationListener listener = new AMapLocationListener() {

			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				// Failed fixes are dropped, so mAMapLocation always holds the last good position,
				// and each good fix updates the fence status.
				if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
					mAMapLocation = aMapLocation;
					calculate(mAMapLocation);
				}
			}

		};
		mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
		mLocationClient.setLocationListener(listener);
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Continuous updates every 3 seconds keep the fence status current while the screen is
		// open.
		option.setInterval(3000L);
		option.setOnceLocation(false);
		option.setNeedAddress(true);
		mLocationClient.setLocationOption(option);
		mLocationClient.setLocationOption(option);
		// Stopping first makes a repeated initMap restart the updates instead of starting them
		// twice.
		mLocationClient.stopLocation();
		mLocationClient.startLocation();
	}

	@Override
	public void destroy() {
		// Guards against destroy being called when initMap never ran.
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
		}
	}

	/**
	 * 比较距离
	 */
	private boolean calculate(AMapLocation amap) {
		amap.getAddress();
		LatLng signAddressLatLng = getSignAddressLatLng();
		// Without a fence centre the view status is left unchanged and signing is refused.
		if (signAddressLatLng == null) {
			return false;
		}
		float distance = AMapUtils.calculateLineDistance(signAddressLatLng, new LatLng(amap.getLatitude(), amap.getLongitude()));
		// Strict comparison: with a 500 m limit, 499.9 m counts as inside and exactly 500 m as
		// outside.
		if (distance < default_distance_limit) {
			mView.updateElectronicFenceStatus("已进入考勤范围内");
			return true;
		} else {
			mView.updateElectronicFenceStatus("当前不在考勤范围内");
		}
		return false;
	}

	private LatLng getSignAddressLatLng() {
		if (mLatLng != null) {
			return mLatLng;
		}
		if (mAttendanceTime == null || TextUtils.isEmpty(mAttendanceTime.getSt_lnglat())) {
			return null;
		}
		// The server string is longitude first, so "120.5,30.2" becomes LatLng(30.2, 120.5);
		// anything that does not split into exactly two parts yields no centre.
		String[] split = mAttendanceTime.getSt_lnglat().split(",");
		if (split.length != 2) {
			return null;
		}
		mLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
		return mLatLng;
	}

	/**
	 * 签到
	 */
	@Override
	public void sign(String signType) {
		if (mAMapLocation == null) {
			toast("定位失败");
			return;
		}
		// Re-checks the fence with the last fix so the sign is judged on the current position, not
		// an earlier status.
		if (!calculate(mAMapLocation)) {
			toast(R.string.sign_unable);
			return;
		}

		// The coordinates are sent as "longitude,latitude", the same order used by st_lnglat.
		addRx2Destroy(new RxSubscriber<String>(Api.workAttence(mAMapLocation.getLongitude() +
				"," + mAMapLocation.getLatitude(), mAMapLocation.getAddress(), signType)) {
			@Override
			protected void _onNext(String s) {
				toast("打卡成功");
				// Reloads the day's record so the newly signed slot shows its address and time.
				loadSignRecord();
			}
		});
	}

	@Override
	public void setClockDay(String mClockDay) {
		this.mClockDay = mClockDay;
		// Resets every slot to the day plus SPACE with no time; the times come back only when
		// initData runs again.
		mAmStartTime = mClockDay + SPACE;
		mAmOffTime = mClockDay + SPACE;
		mPmStartTime = mClockDay + SPACE;
		mPmOffTime = mClockDay + SPACE;
	}
}
