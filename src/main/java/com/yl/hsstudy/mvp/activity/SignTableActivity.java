/*
 * Shows one person's attendance as a month calendar, plus a list of sign records for the chosen
 * day. The presenter is built from the launching Intent, fetches the data and calls back into this
 * view. initView wires a MonthPager to a CalendarViewAdapter and a RecyclerView to an adapter over
 * the presenter's sign list. initData then asks for the work-time settings and the current month's
 * signs. Each page change or date tap turns into getMonthSign or getDaySign calls, and the
 * presenter answers through updateCalendar, updateCurSelectDay, updateSignNum and
 * updateRvTeacherView.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.TeacherSignAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.TeacherSignContract;
import com.yl.hsstudy.mvp.presenter.TeacherSignPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.yl.hsstudy.widget.calendar.Utils;
import com.yl.hsstudy.widget.calendar.component.CalendarAttr;
import com.yl.hsstudy.widget.calendar.component.CalendarViewAdapter;
import com.yl.hsstudy.widget.calendar.interf.OnSelectDateListener;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;
import com.yl.hsstudy.widget.calendar.view.Calendar;
import com.yl.hsstudy.widget.calendar.view.DayView;
import com.yl.hsstudy.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 教师个人考勤表
 */
public class SignTableActivity extends BaseActivity<TeacherSignContract.Presenter> implements
        TeacherSignContract.View, OnSelectDateListener, MonthPager.OnPageChangeListener {
    protected MonthPager mCalendarView;
    protected ImageView mIvNext;
    protected TextView mTvTime;
    protected TextView mTvCurDate;
    protected TextView mTvSignNum;
    protected RecyclerView mRecyclerView;
    /**
     * Makes the jump to today run only on the first window focus.
     */
    private boolean initiated = false;
    /**
     * Current month as a yyyyMM integer, the upper bound that decides whether the pager may move
     * forward.
     */
    private int mCurrentMonth;
    /**
     * Year-month string of the page now on screen; updateCalendar redraws only for replies that
     * match it.
     */
    private String mCurrentShowMonth;
    private CalendarViewAdapter mAdapter;
    private TeacherSignAdapter mTeacherSignAdapter;

    @Override
    protected void initMVP() {
        // Calendar mark data is reached through a static call rather than through this activity,
        // so it is cleared here before any marks for this person are loaded.
        Utils.clearMarkData();
        mPresenter = new TeacherSignPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_sign;
    }

    @Override
    protected void initView() {
        setTitle(mPresenter.getPeopleName() + "考勤情况");
        setMenuText("今天");
        mAdapter = new CalendarViewAdapter(this, this,
                CalendarAttr.CalendarType.MONTH, new DayView(this));
        mAdapter.setWeekArrayType(CalendarAttr.WeekArrayType.Monday);
        mCalendarView.setAdapter(mAdapter);
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mCalendarView.setPageTransformer(false, (page, position) -> {
            // Fades pages as they slide: alpha is sqrt(1 - |position|), floored at 0, so position
            // 0 gives 1, 0.75 gives sqrt(0.25) = 0.5, and 1 or more gives 0.
            page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
        });
        mCalendarView.addOnPageChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int mRlHeight = getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
        ItemDecorationVertical itemDecorationVertical = new ItemDecorationVertical(
                ContextCompat.getColor(this, R.color.devide_line), 1, mRlHeight, mRlHeight);
        mRecyclerView.addItemDecoration(itemDecorationVertical);
        // The adapter reads the presenter's list; updateRvTeacherView only calls
        // notifyDataSetChanged and never hands it a new list.
        mTeacherSignAdapter = new TeacherSignAdapter(mContext, mPresenter.getTeachSignInfoList());
        mRecyclerView.setAdapter(mTeacherSignAdapter);
    }

    @Override
    protected void initData() {
        //获取当前月份
        mCurrentMonth = DateUtil.getTime("yyyyMM");
        // A no-argument CalendarDate is today, so both requests below are for the current month.
        CalendarDate calendarDate = new CalendarDate();
        mCurrentShowMonth = calendarDate.getStr_YM();

        //获取上下班时间
        mPresenter.getSignSettingTime(calendarDate);
        //获取考勤签到信息
        mPresenter.getMonthSign(calendarDate);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mPresenter.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onMenuClicked moves the calendar to today, and the flag keeps later focus changes from
        // resetting the month the user has paged to.
        if (hasFocus && !this.initiated) {
            onMenuClicked();
            initiated = true;
        }
    }

    public void onMIvProClicked() {
        // The arrows step the pager one position; the page change then runs onPageSelected, which
        // loads that month.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    public void onMIvNextClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }

    @Override
    public void onMenuClicked() {
        CalendarDate calendarDate = new CalendarDate();
        // Points the calendar adapter at today and sets the header to today's year-month; this
        // method does not update mCurrentShowMonth itself.
        mAdapter.notifyDataChanged(calendarDate);
        mTvTime.setText(calendarDate.getStr_YM());
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        //获取当天的签到信息
        mPresenter.getDaySign(date);
    }

    @Override
    public void onSelectOtherMonth(int month) {
        mCalendarView.selectOtherMonth(month);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<Calendar> pagers = mAdapter.getPagers();
        if (pagers == null || pagers.size() == 0) {
            return;
        }
        int count = pagers.size();
        // Pager positions are mapped onto the adapter's page list by modulo; for example, with 3
        // pages, position 1000 uses page 1000 % 3 = 1.
        int realPosition = position % count;
        Calendar pager = pagers.get(realPosition);
        if (pager != null) {
            CalendarDate calendarDate = pager.getSeedDate();
            mCurrentShowMonth = calendarDate.getStr_YM();
            mTvTime.setText(mCurrentShowMonth);
            //不能选择当月之后的时间
            boolean scrollable = calendarDate.getYM() < mCurrentMonth;
            mCalendarView.setScrollable(scrollable);
            if (scrollable) {
                mIvNext.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does
                // not shift.
                mIvNext.setVisibility(View.INVISIBLE);
            }
            //获取当月份考勤信息
            mPresenter.getMonthSign(calendarDate);

            //当前月份时获取今天的签到信息
            if (calendarDate.getYM() == mCurrentMonth) {
                // For the current month, today is selected; a past month uses its first day, so a
                // page for 2024-03 asks for 2024-03-01.
                CalendarDate date = new CalendarDate();
                mPresenter.getDaySign(date);
            } else {
                //否则获取当月第一天信息
                CalendarDate day = new CalendarDate(calendarDate.getYear(), calendarDate.getMonth(), 1);
                mPresenter.getDaySign(day);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //更新指定某月的日历标识
    @Override
    public void updateCalendar(String targetTime, HashMap<String, String> signInfo) {
        // Marks are stored whatever month they belong to, but a redraw happens only when
        // targetTime equals the on-screen getStr_YM string, so a late reply for a month already
        // paged away from is not drawn.
        mAdapter.setMarkData(signInfo);
        if (targetTime.equals(mCurrentShowMonth)) {
            mAdapter.notifyDataChanged();
        }
    }

    //更新当前选择日期
    @Override
    public void updateCurSelectDay(String targetTime) {
        mTvCurDate.setText(targetTime);
    }

    //更新当天签到人数
    @Override
    public void updateSignNum(String targetText) {
        mTvSignNum.setText(targetText);
    }

    //刷新教师考勤信息
    @Override
    public void updateRvTeacherView() {
        // The null check covers a callback that arrives before initView has created the adapter.
        if (mTeacherSignAdapter != null) {
            mTeacherSignAdapter.notifyDataSetChanged();
        }
    }
}
