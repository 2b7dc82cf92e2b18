/*
 * Shows one person's attendance: a paged month calendar with marked days, the selected day, a sign
 * count and a list of sign records. The presenter is built from the launch intent. initData
 * records the current year-month and requests sign settings and the month's marks. Selecting a
 * date or paging to another month triggers further requests, and the presenter answers through the
 * update methods. Paging forward stops at the current month, and mCurrentShowMonth keeps a late
 * reply for another month from redrawing the calendar.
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

public class TeacherSignActivity extends BaseActivity<TeacherSignContract.Presenter> implements TeacherSignContract.View, OnSelectDateListener, MonthPager.OnPageChangeListener {


    protected MonthPager mCalendarView;
    protected ImageView mIvNext;
    protected TextView mTvTime;
    protected TextView mTvCurDate;
    protected TextView mTvSignNum;
    protected RecyclerView mRecyclerView;
    private CalendarViewAdapter mAdapter;
    private TeacherSignAdapter mTeacherSignAdapter;

    /**
     * Makes the first window focus jump the calendar and title to today only once.
     */
    private boolean initiated = false;

    /**
     * The month on screen in getStr_YM form; updateCalendar compares it to decide whether to
     * redraw.
     */
    private String mCurrentShowMonth;
    /**
     * Today's year and month in "yyyyMM" form, compared numerically with a page's getYM.
     */
    private int mCurrentMonth;


    @Override
    protected void initMVP() {
        Utils.clearMarkData();
        mPresenter = new TeacherSignPresenter(this,getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_sign;
    }

    @Override
    protected void initView() {
        setTitle(mPresenter.getPeopleName() + "考勤情况");
        setMenuText("今天");

        mAdapter = new CalendarViewAdapter(this, this, CalendarAttr.CalendarType.MONTH, new DayView(this));
        mAdapter.setWeekArrayType(CalendarAttr.WeekArrayType.Monday);
        mCalendarView.setAdapter(mAdapter);
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades pages as they move off centre: alpha is sqrt(max(0, 1 - |position|)), so position
        // 0.75 gives 0.5 and anything at 1 or beyond gives 0.
        mCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position)))));
        mCalendarView.addOnPageChangeListener(this);


        LinearLayoutManager llmgr = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llmgr);
        int dimen = getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line), 1, dimen, dimen));

        mTeacherSignAdapter = new TeacherSignAdapter(mContext, mPresenter.getTeachSignInfoList());
        mRecyclerView.setAdapter(mTeacherSignAdapter);
    }


    @Override
    protected void initData() {
        mCurrentMonth = DateUtil.getTime("yyyyMM");

        CalendarDate date = new CalendarDate();
        mCurrentShowMonth = date.getStr_YM();
        mPresenter.getSignSettingTime(date);
        mPresenter.getMonthSign(date);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //显示标题日期
        if (hasFocus && !initiated) {
            // Runs once the window has focus, which jumps the calendar to today and sets the title
            // month.
            onMenuClicked();
            initiated = true;
        }
    }

    @Override
    public void onMenuClicked() {
        CalendarDate date = new CalendarDate();
        mAdapter.notifyDataChanged(date);
        mTvTime.setText(date.getStr_YM());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also stops the presenter's pending work.
        mPresenter.onStop();
    }

    public void onMIvProClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    public void onMIvNextClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        mPresenter.getDaySign(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        mCalendarView.selectOtherMonth(offset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        ArrayList<Calendar> pagers = mAdapter.getPagers();
        if (pagers == null || pagers.size() == 0)
            return;

        // Positions are mapped onto the adapter's reused Calendar pages by modulo; with 3 pages,
        // position 1000 maps to page 1.
        int pos = i % pagers.size();
        Calendar calendar = pagers.get(pos);

        if (calendar == null)
            return;

        CalendarDate seedDate = calendar.getSeedDate();
        mCurrentShowMonth = seedDate.getStr_YM();
        mTvTime.setText(mCurrentShowMonth);
        // Only months before the current one allow scrolling and show the next arrow, so the user
        // cannot page past the current month.
        boolean next = seedDate.getYM() < mCurrentMonth;
        mCalendarView.setScrollable(next);
        if (next) {
            mIvNext.setVisibility(View.VISIBLE);
        } else {
            mIvNext.setVisibility(View.INVISIBLE);
        }
        mPresenter.getMonthSign(seedDate);
        // The current month shows today's details; any other month shows its first day.
        if (seedDate.getYM() == mCurrentMonth) {
            CalendarDate date = new CalendarDate();
            mPresenter.getDaySign(date);
        } else {
            CalendarDate date = new CalendarDate(seedDate.getYear(), seedDate.getMonth(), 1);
            mPresenter.getDaySign(date);
        }
    }


    @Override
    public void updateCalendar(String date, HashMap<String, String> mMarkData) {
        // Marks are stored whatever month they belong to, but the calendar redraws only when they
        // match the month on screen, so a slow reply for a month already paged away from does not
        // repaint.
        mAdapter.setMarkData(mMarkData);
        if (date.equals(mCurrentShowMonth)) {
            mAdapter.notifyDataChanged();
        }
    }

    @Override
    public void updateCurSelectDay(String selectDate) {
        mTvCurDate.setText(selectDate);
    }

    @Override
    public void updateSignNum(String signNum) {
        mTvSignNum.setText(signNum);
    }

    @Override
    public void updateRvTeacherView() {
        // Guarded because the presenter may report before initView has created the adapter.
        if (mTeacherSignAdapter != null) mTeacherSignAdapter.notifyDataSetChanged();
    }
}
