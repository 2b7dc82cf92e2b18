/*
 * Decides whether the monitor video may play now and stops it when the allowed window ends.
 * initPeriodTimeData turns the view's open times into today's absolute start and end millis. It
 * then plays at once, plays and starts a once-per-second timer, or ends playback. On each tick the
 * timer re-checks the stored periods through monitorIsPeriodTime and calls playTimeEnd once the
 * current time falls outside them.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.PeriodTime;
import com.yl.hsstudy.mvp.contract.MonitorContract;
import com.yl.hsstudy.utils.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MonitorPresenter extends MonitorContract.Presenter {

    private Date mCurDate;

    private List<PeriodTime> mPeriodTimesList = new ArrayList<>();

    private Disposable mTimer;

    public MonitorPresenter(MonitorContract.View view) {
        super(view);
    }


    /**
     * 开启定时器
     **/
    @Override
    public void startTimer() {
        // Ticks are delivered on the main thread, so monitorPlay can call the view directly;
        // errors are swallowed, and the subscription is kept in mTimer for closeTimer as well as
        // registered with addRx2Destroy.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    monitorPlay();
                }, t -> {
                });
        addRx2Destroy(mTimer);
    }

    /**
     * 释放定时器
     **/
    @Override
    public void closeTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    /**
     * 超出监控时间段时结束播放
     **/
    private void monitorPlay() {
        // playTimeEnd is called on every tick spent outside the periods; the timer is not stopped
        // here.
        if (!monitorIsPeriodTime()) {
            mView.playTimeEnd();
        }
    }

    /**
     * 判断是否在监控时间段内
     **/
    @Override
    public boolean monitorIsPeriodTime() {
        // With no periods, playback is always allowed.
        if (mPeriodTimesList == null || mPeriodTimesList.size() == 0) {
            return true;
        }
        boolean isTime = false;
        mCurDate = new Date();
        long mCurTimeL = mCurDate.getTime();
        for (PeriodTime time : mPeriodTimesList) {
            long startTime = time.getLongStartIime();
            long endTime = time.getLongEndIime();
            // Bounds are inclusive, and a period whose start is not before its end never matches,
            // e.g. "22:00-06:00" placed on one date gives a start after the end.
            if (startTime < endTime) {
                if (mCurTimeL >= startTime && mCurTimeL <= endTime) {
                    isTime = true;
                    break;
                }
            }
        }
        return isTime;
    }

    /**
     * 处理监控时间段参数
     **/
    @Override
    public void initPeriodTimeData() {
        // Directors play straight away, with no timer and without reading open times.
        if (Config.getInstance().isDirector()) { //园长可以直接监控，不需要分析时间段
            mView.playMonitor();
            return;
        }
        List<String> openTimes = mView.getOpenTimes();
        if (openTimes != null && openTimes.size() > 0) {
            try {
                String curDate = DateUtil.getTimeStr("yyyy-MM-dd");
                String[] times;
                String startTimeStr;
                String endTimeStr;
                String startTime;
                String endTime;
                // Earlier periods are cleared only when new open times are supplied.
                mPeriodTimesList.clear();
                for (String str : openTimes) {
                    // Each entry is split at "-" as start and end, so "08:00-11:30" becomes
                    // today's date plus " 08:00" and plus " 11:30", parsed with the pattern
                    // yyyy-MM-dd HH:mm.
                    times = str.split("-");
                    startTimeStr = times[0];
                    endTimeStr = times[1];
                    startTime = curDate + " " + startTimeStr;
                    endTime = curDate + " " + endTimeStr;
                    long mStartTime
                            = DateUtil.str2Date(startTime, "yyyy-MM-dd HH:mm").getTime();
                    long mEndTime
                            = DateUtil.str2Date(endTime, "yyyy-MM-dd HH:mm").getTime();
                    PeriodTime periodTime = new PeriodTime();
                    periodTime.setStartTime(startTime);
                    periodTime.setEndTime(endTime);
                    periodTime.setLongEndIime(mEndTime);
                    periodTime.setLongStartIime(mStartTime);
                    mPeriodTimesList.add(periodTime);
                }
            } catch (Exception e) {
                // A malformed entry ends the loop, keeping the periods parsed before it.
                e.printStackTrace();
            }
        }
        if (mPeriodTimesList != null && mPeriodTimesList.size() > 0) {
            //判断是不是在监控播出时间内
            if (monitorIsPeriodTime()) {
                mView.playMonitor();
                // The timer starts only when playback begins inside a period; outside, playTimeEnd
                // is called and no timer runs.
                startTimer();//开启定时器，每秒查询是否是播出时间
            } else {
                mView.playTimeEnd();
            }
        } else { //没有时间段
            mView.playMonitor();
        }
    }

}
