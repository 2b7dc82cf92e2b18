/*
 * Drives a calendar view of one teacher's attendance. It loads per-month status maps to mark
 * calendar days, and for a selected day it loads that day's check-in record. It then turns the
 * record into the sign-in rows of a list, using the school's configured attendance times. The
 * teacher id and name come from the launching Intent. The configured times are held in shared
 * state that getSignSettingTime fills. Dates after today are ignored by both the day and month
 * queries.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.adapter.TeacherSignAdapter;
import com.yl.hsstudy.bean.AttendanceTime;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.bean.TeacherSignSimple;
import com.yl.hsstudy.mvp.contract.TeacherSignContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherSignPresenter extends TeacherSignContract.Presenter {


    /**
     * Sent with every query, and forced to "" when the Intent has no such extra, so it is never
     * null.
     */
    private String mTeacherId = "";

    /**
     * May stay null when the Intent lacks the extra; getPeopleName handles that case.
     */
    private String mTeacherName = "";

    public TeacherSignPresenter(TeacherSignContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            mTeacherId = intent.getStringExtra("String1");
            mTeacherName = intent.getStringExtra("String2");
        }
        if (mTeacherId == null) {
            mTeacherId = "";
        }

    }

    /**
     * The school's configured sign times. Until this is set, parseTeacherSignData builds no rows.
     */
    private AttendanceTime mAttendanceTime;

    /**
     * Months already loaded successfully, so each month is requested at most once per presenter.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Today as an int in yyyyMMdd form, so it can be compared numerically with date.getYMD().
     */
    private int mCurrentTime;

    /**
     * Rows shown by the sign list. The getter returns this same instance, which is rebuilt in
     * place.
     */
    private List<TeacherSignSimple> mTeacherSignSimples = new ArrayList<>();

    {
        mCurrentTime = DateUtil.getTime("yyyyMMdd");
    }

    /**
     * 选中当天
     */
    @Override
    public void getDaySign(CalendarDate date) {
        // Days after today have no records, so no request is made and no dialog is shown.
        if (date.getYMD() > mCurrentTime) {
            return;
        }
        String dateStr = date.getStr_YMD();
        mView.showDialog("正在获取" + dateStr + "签到情况...");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getTeacherSignByDate(dateStr, mTeacherId), mView) {

            @Override
            protected void _onNext(List<SchoolRecord> datas) {
                mView.updateCurSelectDay(dateStr);
                // Counts how many of the four check times hold a value. For example, a record with
                // only a start time and an off time gives 2, and an empty response gives 0.
                int signNum = 0;
                if (datas != null && datas.size() > 0) {
                    SchoolRecord schoolRecord = datas.get(0);
                    if (!DateUtil.isDateStrNull(schoolRecord.getStart_time()))
                        signNum = 1;
                    if (!DateUtil.isDateStrNull(schoolRecord.getOff_time()))
                        signNum++;
                    if (!DateUtil.isDateStrNull(schoolRecord.getAm_off_time()))
                        signNum++;
                    if (!DateUtil.isDateStrNull(schoolRecord.getPm_start_time()))
                        signNum++;

                    // A null record clears the rows, so the list never keeps the previously
                    // selected day.
                    parseTeacherSignData(schoolRecord);
                } else {
                    parseTeacherSignData(null);
                }

                mView.updateSignNum(String.valueOf(signNum));
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                parseTeacherSignData(null);
                toast("获取" + dateStr + "签到情况失败");
            }
        });

    }

    @Override
    public void getSignSettingTime(CalendarDate date) {
        // This request and the day query below run on their own, with no ordering between them.
        // The day rows are built only if mAttendanceTime has already arrived.
        addRx2Destroy(new RxSubscriber<AttendanceTime>(Api.judgeWorking()) {

            @Override
            protected void _onNext(AttendanceTime data) {
                mAttendanceTime = data;
            }
        });
        getDaySign(date);
    }

    /**
     * Always ends by telling the view to refresh, even when no rows were built. Rows follow the
     * day's order: morning start, then the optional midday pair, then the final off time.
     */
    private void parseTeacherSignData(SchoolRecord schoolRecord) {
        mTeacherSignSimples.clear();
        if (schoolRecord != null && mAttendanceTime != null) {
            String am_off_time = mAttendanceTime.getAm_off_time();
            TeacherSignSimple teacherSignSimple = new TeacherSignSimple();
            teacherSignSimple.setAddress(schoolRecord.getStart_addr());
            teacherSignSimple.setSignReferenceTime(mAttendanceTime.getStart_time());
            teacherSignSimple.setType(TeacherSignAdapter.am_s);
            teacherSignSimple.setSignTime(schoolRecord.getStart_time());
            teacherSignSimple.setStatus(schoolRecord.getStart_late());
            mTeacherSignSimples.add(teacherSignSimple);

            // A configured midday-off time of "0" skips the midday pair, which leaves two rows
            // (start and off). Any other value gives four.
            if (!"0".equals(am_off_time)) {
                teacherSignSimple = new TeacherSignSimple();
                teacherSignSimple.setAddress(schoolRecord.getAm_off_addr());
                teacherSignSimple.setSignReferenceTime(mAttendanceTime.getAm_off_time());
                teacherSignSimple.setType(TeacherSignAdapter.am_o);
                teacherSignSimple.setSignTime(schoolRecord.getAm_off_time());
                teacherSignSimple.setStatus(schoolRecord.getAm_off_early());
                mTeacherSignSimples.add(teacherSignSimple);

                teacherSignSimple = new TeacherSignSimple();
                teacherSignSimple.setAddress(schoolRecord.getPm_start_addr());
                teacherSignSimple.setSignReferenceTime(mAttendanceTime.getPm_start_time());
                teacherSignSimple.setType(TeacherSignAdapter.pm_s);
                teacherSignSimple.setSignTime(schoolRecord.getPm_start_time());
                teacherSignSimple.setStatus(schoolRecord.getPm_start_late());
                mTeacherSignSimples.add(teacherSignSimple);
            }
            teacherSignSimple = new TeacherSignSimple();
            teacherSignSimple.setAddress(schoolRecord.getOff_addr());
            teacherSignSimple.setSignReferenceTime(mAttendanceTime.getOff_time());
            teacherSignSimple.setType(TeacherSignAdapter.pm_o);
            teacherSignSimple.setSignTime(schoolRecord.getOff_time());
            teacherSignSimple.setStatus(schoolRecord.getOff_early());
            mTeacherSignSimples.add(teacherSignSimple);
        }
        mView.updateRvTeacherView();
    }

    @Override
    public void getMonthSign(CalendarDate date) {
        // 大于当前日期
        if (date.getYMD() > mCurrentTime) {
            return;
        }

        // The year-month string is also the cache key in mList and the calendar key passed to the
        // view.
        String monthStr = date.getStr_YM();

        if (mList.contains(monthStr)) {
            return;
        }

        mView.showDialog("正在获取" + monthStr + "签到记录...");
        addRx2Stop(new RxSubscriber<List<SchoolRecord>>(Api.getTeacherSignByDate(monthStr, mTeacherId)) {

            @Override
            protected void _onNext(List<SchoolRecord> datas) {
                if (datas != null) {
                    // Only a non-null response marks the month as loaded, so a failed or null
                    // result can be retried later.
                    mList.add(monthStr);
                    if (datas.size() != 0) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        for (SchoolRecord temp : datas) {
                            // Maps each attendance date to its status. If two records share a
                            // date, the later one wins.
                            String date = temp.getAttence_date();
                            hashMap.put(date, temp.getStatus());
                        }

                        mView.updateCalendar(monthStr, hashMap);
                    }
                }

                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
                toast("获取" + monthStr + "签到记录失败");
            }
        });
    }

    @Override
    public String getPeopleName() {
        // TextUtils.isEmpty also covers the null name. Otherwise the name is returned with the
        // possessive particle appended, to be used as a prefix.
        if (TextUtils.isEmpty(mTeacherName)) {
            return "";
        }
        return mTeacherName + "的";
    }

    @Override
    public List<TeacherSignSimple> getTeachSignInfoList() {
        return mTeacherSignSimples;
    }
}
