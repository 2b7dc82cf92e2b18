/*
 * Shows one person's attendance as a month calendar with a day-record list below it. initMVP
 * builds the presenter from the launching intent, initView wires the calendar and list, and
 * initData asks for the sign settings and this month's records. Paging the MonthPager runs
 * onPageSelected, which loads that month's marks and one day's records. The presenter answers
 * through updateCalendar, updateCurSelectDay, updateSignNum and updateRvTeacherView.
 * mCurrentShowMonth lets late month replies skip the redraw, and mCurrentMonth stops paging past
 * the current month.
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 教师端考勤情况
 */
public class TeacherSignInActivity extends BaseActivity<TeacherSignContract.Presenter> implements TeacherSignContract.View, OnSelectDateListener, MonthPager.OnPageChangeListener {


    @BindView(R.id.calendar)
    protected MonthPager mCalendarView;
    @BindView(R.id.iv_next)
    protected ImageView mIvNext;
    @BindView(R.id.tv_time)
    protected TextView mTvTime;
    @BindView(R.id.tv_curDate)
    protected TextView mTvCurDate;
    @BindView(R.id.tv_signNum)
    protected TextView mTvSignNum;
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;


    /**
     * Builds the month pages and holds the mark data, so both paging and presenter replies go
     * through it.
     */
    private CalendarViewAdapter mAdapter;
    /**
     * 当前日历展示月份
     */
    private String mCurrentShowMonth;
    /**
     * 当前月份
     */
    private int mCurrentMonth;
    /**
     * Lets onWindowFocusChanged reset the calendar only once, because window focus returns many
     * times, for example after a dialog closes.
     */
    private boolean initiated = false;
    /**
     * Wraps the presenter's own list, so the presenter fills it and updateRvTeacherView only has
     * to notify.
     */
    private TeacherSignAdapter mTeacherSignAdapter;

    @Override
    protected void initMVP() {
        //清空日历
        Utils.clearMarkData();
        // initView calls mPresenter.getPeopleName(), so it relies on this assignment having run
        // first.
        mPresenter = new TeacherSignPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle(mPresenter.getPeopleName() + "考勤情况");
        setMenuText("今天");
        // The activity is passed both as the context and as the OnSelectDateListener that receives
        // date taps.
        mAdapter = new CalendarViewAdapter(this, this, CalendarAttr.CalendarType.MONTH, new DayView(this));
        // Week rows start on Monday.
        mAdapter.setWeekArrayType(CalendarAttr.WeekArrayType.Monday);
        mCalendarView.setAdapter(mAdapter);
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades neighbouring pages: alpha is sqrt(max(0, 1 - |position|)), so an offset of 0.75
        // gives sqrt(0.25) = 0.5, and one full page or more gives 0.
        mCalendarView.setPageTransformer(false, (page, position) ->
                page.setAlpha((float) Math.sqrt(Math.max(0, 1 - Math.abs(position)))));
        mCalendarView.addOnPageChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int margin = getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line), 1, margin, margin));

        // Built on the presenter's list rather than a copy, so the list must not be swapped for a
        // new object.
        mTeacherSignAdapter = new TeacherSignAdapter(mContext, mPresenter.getTeachSignInfoList());
        mRecyclerView.setAdapter(mTeacherSignAdapter);
    }


    @Override
    protected void initData() {
        // Stores the current month as a yyyyMM integer so it can be compared with
        // CalendarDate.getYM() in onPageSelected.
        mCurrentMonth = DateUtil.getTime("yyyyMM");
        // A CalendarDate made with no arguments stands for today; onPageSelected uses it the same
        // way.
        CalendarDate calendarDate = new CalendarDate();
        mCurrentShowMonth = calendarDate.getStr_YM();
        mPresenter.getSignSettingTime(calendarDate);
        mPresenter.getMonthSign(calendarDate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs the same reset as the "今天" menu, but only on the first focus, once the calendar
        // views exist.
        if (hasFocus && !initiated) {
            onMenuClicked();
            initiated = true;
        }
    }

    @Override
    public void onMenuClicked() {
        // Redraws the adapter around today and sets the header. It moves no page and requests no
        // data.
        CalendarDate calendarDate = new CalendarDate();
        mAdapter.notifyDataChanged(calendarDate);
        mTvTime.setText(calendarDate.getStr_YM());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog forwards to the presenter's onStop.
        mPresenter.onStop();
    }

    @OnClick(R.id.iv_pro)
    public void onMIvProClicked() {
        // Steps one page back. The next arrow steps forward and is hidden while the current month
        // is shown.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }


    @OnClick(R.id.iv_next)
    public void onMIvNextClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }


    @Override
    public void onSelectDate(CalendarDate date) {
        // Tapping a day loads that day's records; results come back through updateCurSelectDay,
        // updateSignNum and updateRvTeacherView.
        mPresenter.getDaySign(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
        mCalendarView.selectOtherMonth(offset);
    }

    /**
     * 页面切换
     */
    @Override
    public void onPageSelected(int position) {
        // The adapter keeps only a few pages, so the pager position is wrapped onto that list;
        // with 3 pages, position 1001 maps to index 1001 % 3 = 2.
        ArrayList<Calendar> calendars = mAdapter.getPagers();
        if (calendars == null || calendars.size() == 0) return;
        position = position % calendars.size();
        Calendar calendar = calendars.get(position);
        if (calendar == null) return;
        // The page's seed date identifies the month that page shows.
        CalendarDate seedDate = calendar.getSeedDate();
        mCurrentShowMonth = seedDate.getStr_YM();
        mTvTime.setText(mCurrentShowMonth);
        // 仅当展示月份早于当前月份时才可继续向后翻页
        boolean scrollable = seedDate.getYM() < mCurrentMonth;
        // Forward swiping is locked once the shown month is not earlier than mCurrentMonth, and
        // the next arrow goes INVISIBLE, which keeps its layout space.
        mCalendarView.setScrollable(scrollable);
        if (scrollable) {
            mIvNext.setVisibility(View.VISIBLE);
        } else {
            mIvNext.setVisibility(View.INVISIBLE);
        }
        mPresenter.getMonthSign(seedDate);
        // In today's month the list shows today; in any other month it shows that month's first
        // day.
        if (seedDate.getYM() == mCurrentMonth) {// 今日所在月
            CalendarDate calendarDate = new CalendarDate();

            mPresenter.getDaySign(calendarDate);
        } else {
            CalendarDate calendarDate = new CalendarDate(seedDate.getYear(), seedDate.getMonth(), 1);
            mPresenter.getDaySign(calendarDate);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void updateCalendar(String yearMonth, HashMap<String, String> date) {
        // Marks are always stored, but the calendar is redrawn only when the reply's month equals
        // the month now shown. A slow reply for a month already paged past does not repaint the
        // calendar.
        mAdapter.setMarkData(date);
        if (yearMonth.equals(mCurrentShowMonth)) {
            mAdapter.notifyDataChanged();
        }
    }

    @Override
    public void updateCurSelectDay(String curDay) {
        mTvCurDate.setText(curDay);
    }

    @Override
    public void updateSignNum(String num) {
        mTvSignNum.setText(num);
    }

    @Override
    public void updateRvTeacherView() {
        // Guards against a reply arriving before initView has created the adapter.
        if (mTeacherSignAdapter != null) {
            mTeacherSignAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_sign;
    }

}
