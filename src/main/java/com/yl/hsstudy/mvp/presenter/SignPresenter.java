/*
 * Loads and displays one student's gate sign-in records for a calendar. For a tapped day it shows
 * the arrival and departure times with photos, and for a month it marks each day's status. The
 * student id and name come from the launching Intent, and every request is filtered by that id.
 * getDaySign keeps the day's first record in mSchoolRecord, and signImageClick later reads it to
 * open a full-size photo preview. Dates after today are ignored, and each month is fetched at most
 * once per presenter after a successful response.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.contract.SignContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignPresenter extends SignContract.Presenter {
    /**
     * Both default to empty strings; the constructor replaces them from the Intent. Only the id is
     * forced back to "" when the extra is missing, and getPeopleName handles a null name.
     */
    private String mStudentId = "";
    private String mStudentName = "";
    private SchoolRecord mSchoolRecord;
    /**
     * Months, as year-month strings, whose records have already been loaded. getMonthSign skips
     * any month listed here.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Today's date as a yyyyMMdd integer. Comparing it numerically with CalendarDate.getYMD()
     * gives calendar order, so a greater value means a future day.
     */
    private int mCurrentTime;

    public SignPresenter(SignContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            mStudentId = intent.getStringExtra("String1");
            mStudentName = intent.getStringExtra("String2");
        }
        if (mStudentId == null) {
            mStudentId = "";
        }
        mCurrentTime = DateUtil.getTime("yyyyMMdd");
    }

    @Override
    public void getDaySign(CalendarDate date) {
        if (date.getYMD() > mCurrentTime) {
            return;
        }
        String strYMD = date.getStr_YMD();
        String strMD = date.getStr_MD();
        mView.showDialog("正在获取" + strYMD + "签到情况...");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getGateMachineRecord(strYMD, mStudentId), mView) {
            @Override
            protected void _onNext(List<SchoolRecord> schoolRecords) {
                // Reset before each response so that signImageClick cannot open the previous day's
                // photo when the new day has no record.
                mSchoolRecord = null;
                if (schoolRecords != null && schoolRecords.size() > 0) {
                    mSchoolRecord = schoolRecords.get(0);
                }
                if (mSchoolRecord == null) {
                    // When no record is found, both slots are set to the not-signed state and no
                    // toast is shown. A failed request passes false instead and does show one.
                    signError(strYMD, strMD, true);
                } else {
                    String name = mSchoolRecord.getName();

                    String startTime = mSchoolRecord.getStart_time();
                    String startPic = mSchoolRecord.getStart_pic();
                    // Arrival and departure are handled separately, so a record with only an
                    // arrival time shows that time and photo alongside a not-signed departure.
                    if (DateUtil.isDateStrNull(startTime)) {
                        mView.updateSignIn(strYMD, strMD + "未签到", R.mipmap.no_sign);
                    } else {
                        mView.updateSignIn(strYMD, name + "(" + DateUtil.str2Str(startTime, "MM-dd HH:mm") + ")", Constant.getBaseUrl() + startPic);
                    }

                    String offTime = mSchoolRecord.getOff_time();
                    String offPic = mSchoolRecord.getOff_pic();
                    if (DateUtil.isDateStrNull(offTime)) {
                        mView.updateSignOut(strYMD, strMD + "未签到", R.mipmap.no_sign);
                    } else {
                        mView.updateSignOut(strYMD, name + "(" + DateUtil.str2Str(offTime, "MM-dd HH:mm") + ")", Constant.getBaseUrl() + offPic);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                signError(strYMD, strMD, false);
            }
        });
    }

    private void signError(String strYMD, String strMD, boolean showDialog) {
        // The flag only controls the toast; the two slots are reset to the not-signed image either
        // way.
        if (!showDialog) {
            toast("获取" + strYMD + "签到情况失败");
        }
        mView.updateSignIn(strYMD, strMD + "未签到", R.mipmap.no_sign);
        mView.updateSignOut(strYMD, strMD + "未签到", R.mipmap.no_sign);
    }

    @Override
    public void getMonthSign(CalendarDate date) {
        if (date.getYMD() > mCurrentTime) {
            return;
        }
        String strYM = date.getStr_YM();
        // A month already recorded in mList returns before any dialog is shown or request is made.
        if (mList.contains(strYM)) {
            return;
        }
        mView.showDialog("正在获取" + strYM + "签到记录...");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getMonthMachine(strYM, mStudentId)) {
            @Override
            protected void _onNext(List<SchoolRecord> list) {
                if (list != null) {
                    // The month is marked as loaded for any non-null list, empty ones included, so
                    // an empty month is not requested again. A null list or an error leaves it
                    // unmarked so a later call retries.
                    mList.add(strYM);
                    if (list.size() != 0) {
                        // Maps each attendance date to its status; if two records share a date,
                        // the later one in the list wins.
                        HashMap<String, String> map = new HashMap<>();
                        for (SchoolRecord record : list) {
                            map.put(record.getAttence_date(), record.getStatus());
                        }
                        mView.updateCalendar(strYM, map);
                    }
                }
                // The dialog is dismissed on both the success path and the error path.
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                toast("获取" + strYM + "签到记录失败");
            }
        });
    }

    @Override
    public void signImageClick(String type) {
        // Nothing happens until a day's record has loaded. Type "10" opens the arrival photo, "20"
        // opens the departure photo, and any other value is ignored.
        if (mSchoolRecord != null) {
            String name = mSchoolRecord.getName();
            String time;
            String imageUrl;
            if ("10".equals(type)) {
                time = mSchoolRecord.getStart_time();
                imageUrl = mSchoolRecord.getStart_pic();
                parseSignData(time, imageUrl, name);
            } else if ("20".equals(type)) {
                time = mSchoolRecord.getOff_time();
                imageUrl = mSchoolRecord.getOff_pic();
                parseSignData(time, imageUrl, name);
            }
        }
    }

    private void parseSignData(String time, String imageUrl, String name) {
        // Opens the preview only when a real time is recorded. The caption uses the raw time
        // string, unlike the MM-dd HH:mm label built in getDaySign.
        if (!DateUtil.isDateStrNull(time)) {
            List<String> urls = new ArrayList<>();
            String url = Constant.getBaseUrl() + imageUrl;
            urls.add(url);
            List<String> conetnts = new ArrayList<>();
            String content = name + "(" + time + ")";
            conetnts.add(content);
            JumpUtils.gotoPreviewImageActivity(mContext, urls, conetnts, 0);
        }
    }

    @Override
    public String getPeopleName() {
        // Returns the name followed by a possessive suffix, or an empty string when the name is
        // null or empty.
        return TextUtils.isEmpty(mStudentName) ? "" : mStudentName + "的";
    }

}
