/*
 * Shows one person's attendance on a month calendar, with sign-in and sign-out text and images for
 * a chosen day. The activity owns the calendar adapter and pager and passes every fetch to the
 * presenter: day records through getDaySign and month marks through getMonthSign. Results come
 * back through updateSignIn, updateSignOut and updateCalendar. Replies may arrive after the user
 * has moved on, so the activity keeps the chosen day and shown month as strings and checks each
 * reply against them. Paging forward is allowed only while the shown month is earlier than the
 * current month.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.SignContract;
import com.yl.hsstudy.mvp.presenter.SignPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.RatioImageView;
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

public class SignActivity extends BaseActivity<SignContract.Presenter> implements SignContract.View,
        OnSelectDateListener, MonthPager.OnPageChangeListener {
    protected MonthPager mCalendarView;
    protected TextView mTvTime;
    protected TextView mTvSignIn;
    protected RatioImageView mIvSignIn;
    protected TextView mTvSignOut;
    protected RatioImageView mIvSignOut;
    protected ImageView mIvNext;

    private CalendarViewAdapter mAdapter;
    /**
     * Year-month string of the calendar page now on screen; updateCalendar redraws only for
     * replies whose month equals it.
     */
    private String mCurrentShowMonth;
    /**
     * Current month from DateUtil in yyyyMM form, compared with each page's getYM() in
     * onPageSelected to decide whether later months may be reached.
     */
    private int mCurrentMonth;
    /**
     * Makes the first-focus refresh in onWindowFocusChanged run once; later focus changes leave
     * the calendar alone.
     */
    private boolean initiated = false;
    /**
     * Year-month-day string of the day whose sign records are wanted; updateSignIn and
     * updateSignOut ignore replies for any other day.
     */
    private String mCurrentChooseDay;

    @Override
    protected void initMVP() {
        // Clears the mark data kept by the calendar Utils before any month is loaded, so no
        // earlier marks are drawn.
        Utils.clearMarkData();
        // initView reads getPeopleName from this presenter, so it must exist before initView runs.
        mPresenter = new SignPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle(mPresenter.getPeopleName() + "考勤情况");
        mAdapter = new CalendarViewAdapter(
                this,
                this,
                CalendarAttr.CalendarType.MONTH,
                new DayView(this));
        mAdapter.setWeekArrayType(CalendarAttr.WeekArrayType.Monday);
        mCalendarView.setAdapter(mAdapter);
        // Starts on the pager index that MonthPager defines for the current day.
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades pages as they slide: alpha = sqrt(max(0, 1 - |offset|)), so offset 0 gives 1,
        // offset 0.75 gives 0.5, and offset 1 or more gives 0.
        mCalendarView.setPageTransformer(false, (view, offset) -> view.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(offset)))));

        mCalendarView.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        // The current month is taken once here and is not refreshed while the activity stays open.
        mCurrentMonth = DateUtil.getTime("yyyyMM");

        CalendarDate today = new CalendarDate();
        mCurrentChooseDay = today.getStr_YMD();
        mCurrentShowMonth = today.getStr_YM();

        // Both requests start at today; the day request fills the sign panels and the month
        // request fills the calendar marks.
        mPresenter.getDaySign(today);
        mPresenter.getMonthSign(today);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        /**
         * 如果不做此限制的话，每次测量都会加载该方法，这显然不合理
         * 通常设置为：第一次展示日历的时候进行初始数据加载
         */
        if (hasFocus && !initiated) {
            onMenuClicked();
            initiated = true;
        }
    }

    /**
     * 点击工具栏的today
     */
    @Override
    public void onMenuClicked() {
        CalendarDate today = new CalendarDate();
        // Moves the calendar back to today and sets the header to today's year-month.
        mAdapter.notifyDataChanged(today);
        mTvTime.setText(today.getStr_YM());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Stops the presenter's work when a dialog is cancelled.
        mPresenter.onStop();
    }

    //*****************界面回调*************
    public void onMIvSignInClicked() {
        // The presenter tells the two images apart only by this code: "10" for sign-in and "20"
        // for sign-out.
        mPresenter.signImageClick("10");
    }

    public void onMIvSignOutClicked() {
        mPresenter.signImageClick("20");
    }

    public void onMIvProClicked() {
        // Only moves the pager; onPageSelected then loads the data for the new page.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    public void onMIvNextClicked() {
        // mIvNext is hidden on the current month, so this is normally reached only from earlier
        // months.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }


    //**************************日历回调***************************************
    @Override
    public void onSelectDate(CalendarDate date) {
        mCurrentChooseDay = date.getStr_YMD();
        // The chosen day is stored before the request so that the reply passes the check in
        // updateSignIn and updateSignOut.
        mPresenter.getDaySign(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        // Passes taps on days from a neighbouring month to the pager, which switches pages.
        mCalendarView.selectOtherMonth(offset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<Calendar> pagers = mAdapter.getPagers();
        if (pagers == null || pagers.size() == 0)
            return;
        // The pager position can exceed the number of Calendar pages, so it is wrapped: with 3
        // pages, position 1001 maps to index 2 (1001 % 3).
        int currentPosition = position % pagers.size();
        if (pagers.get(currentPosition) != null) {
            CalendarDate currentDate = pagers.get(currentPosition).getSeedDate();
            mCurrentShowMonth = currentDate.getStr_YM();
            mTvTime.setText(mCurrentShowMonth);
            // True only when the page's month is before the current month; this turns on swiping
            // and the next arrow, so the user cannot page past the current month.
            boolean b = currentDate.getYM() < mCurrentMonth ? true : false;
            mCalendarView.setScrollable(b);
            if (b) {
                mIvNext.setVisibility(View.VISIBLE);
            } else {
                mIvNext.setVisibility(View.INVISIBLE);
            }
            // Every page change fetches the marks for that month again.
            mPresenter.getMonthSign(currentDate);
            // In the current month the chosen day becomes today; in any other month it becomes the
            // 1st of that month, and that day's records are requested.
            if (currentDate.getYM() == mCurrentMonth) {
                CalendarDate today = new CalendarDate();
                mCurrentChooseDay = today.getStr_YMD();
                mPresenter.getDaySign(today);
            } else {
                CalendarDate date = new CalendarDate(currentDate.getYear(), currentDate.getMonth(),1);
                mCurrentChooseDay = date.getStr_YMD();
                mPresenter.getDaySign(date);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //**************** 界面刷新 ******************

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void updateSignIn(String day, String content, Object url) {
        // A late reply for a day the user has since left, for example after tapping another day,
        // is dropped here.
        if (day.equals(mCurrentChooseDay)) {
            mTvSignIn.setText(content);
            ImageManager.getInstance().loadImage(this, url, mIvSignIn);
        }
    }

    @Override
    public void updateSignOut(String day, String content, Object url) {
        if (day.equals(mCurrentChooseDay)) {
            mTvSignOut.setText(content);
            ImageManager.getInstance().loadImage(this, url, mIvSignOut);
        }
    }

    @Override
    public void updateCalendar(String month, HashMap<String, String> data) {
        // Mark data is always stored, but the calendar redraws only when the reply is for the
        // month on screen.
        mAdapter.setMarkData(data);
        if (month.equals(mCurrentShowMonth)) {
            mAdapter.notifyDataChanged();
        }
    }
}
