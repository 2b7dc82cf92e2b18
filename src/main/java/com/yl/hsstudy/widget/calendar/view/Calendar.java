/*
 * Draws one month grid and turns taps into date selection. buildDays recomputes all 42 cells from
 * the seed month, the week start in the shared CalendarAttr and the selected date. showDate,
 * setSelectedDate and update each rebuild the grid and then invalidate. Row height comes from the
 * renderer's measured height, or else the cells are square. A touch counts as a tap only when it
 * stays within the touch slop; the tap point is mapped to a cell and handled by that cell's state,
 * and the adapter listener is called before and after the selection changes.
 */
package com.yl.hsstudy.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.yl.hsstudy.widget.calendar.Utils;
import com.yl.hsstudy.widget.calendar.component.CalendarAttr;
import com.yl.hsstudy.widget.calendar.component.State;
import com.yl.hsstudy.widget.calendar.interf.IDayRenderer;
import com.yl.hsstudy.widget.calendar.interf.OnAdapterSelectListener;
import com.yl.hsstudy.widget.calendar.interf.OnSelectDateListener;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

/**
 * One month page: a grid of 6 rows by 7 columns (first column Sunday or Monday, from the
 * CalendarAttr) holding the month's days and the neighbour months' days around them, each drawn by
 * the IDayRenderer. A tap on a day of the month selects it and calls onSelectDate; a tap on a
 * neighbour month's day calls onSelectOtherMonth(-1 or 1).
 */
public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLS = 7;

    private final CalendarAttr mAttr;
    private final OnSelectDateListener mOnSelectDateListener;
    private OnAdapterSelectListener mOnAdapterSelectListener;
    private IDayRenderer mDayRenderer;
    /**
     * Starts at today so the constructor's buildDays has a month to lay out.
     */
    private CalendarDate mSeedDate = new CalendarDate();
    /**
     * Null means no day is selected; equals against null is false, so then no cell gets SELECT.
     */
    private CalendarDate mSelectedDate;
    /**
     * Every slot is replaced with a new Day on each rebuild.
     */
    private final Day[][] mDays = new Day[ROWS][COLS];
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public Calendar(Context context, OnSelectDateListener listener, CalendarAttr attr) {
        super(context);
        mOnSelectDateListener = listener;
        mAttr = attr;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Filling mDays here means the grid is never empty, even if onDraw runs before showDate.
        buildDays();
    }

    public void setDayRenderer(IDayRenderer dayRenderer) {
        mDayRenderer = dayRenderer;
    }

    public void setOnAdapterSelectListener(OnAdapterSelectListener listener) {
        mOnAdapterSelectListener = listener;
    }

    /**
     * Shows the month of seedDate.
     */
    public void showDate(CalendarDate seedDate) {
        mSeedDate = seedDate;
        buildDays();
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return mSeedDate;
    }

    public void setSelectedDate(CalendarDate date) {
        mSelectedDate = date;
        buildDays();
        invalidate();
    }

    /**
     * Rebuilds the grid from the seed month, the week start and the selected day.
     */
    public void update() {
        buildDays();
        invalidate();
    }

    private void buildDays() {
        int year = mSeedDate.getYear();
        int month = mSeedDate.getMonth();
        int firstWeek = Utils.getFirstDayWeek(year, month);
        // A Monday start moves Sunday to the last column: a first weekday of 0 (Sunday) gives
        // offset 6, and 3 (Wednesday) gives 2.
        int offset = mAttr.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday ? (firstWeek + 6) % 7 : firstWeek;
        int monthDays = Utils.getMonthDays(year, month);
        CalendarDate prev = mSeedDate.modifyMonth(-1);
        int prevDays = Utils.getMonthDays(prev.getYear(), prev.getMonth());
        CalendarDate next = mSeedDate.modifyMonth(1);
        for (int i = 0; i < ROWS * COLS; i++) {
            // Example: March 2020 starts on a Sunday. With a Sunday start the offset is 0 and cell
            // 0 is the 1st. With a Monday start the offset is 6, so cells 0 to 5 are February 24
            // to 29.
            int dayNum = i - offset + 1;
            CalendarDate date;
            State state;
            if (dayNum < 1) {
                date = new CalendarDate(prev.getYear(), prev.getMonth(), prevDays + dayNum);
                state = State.PAST_MONTH;
            } else if (dayNum > monthDays) {
                // The cells after the month's last day continue into the next month, numbered from
                // 1.
                date = new CalendarDate(next.getYear(), next.getMonth(), dayNum - monthDays);
                state = State.NEXT_MONTH;
            } else {
                date = new CalendarDate(year, month, dayNum);
                // Only days of the current month can be marked SELECT; a selected date that falls
                // in a neighbour-month cell keeps its neighbour state.
                state = date.equals(mSelectedDate) ? State.SELECT : State.CURRENT_MONTH;
            }
            mDays[i / COLS][i % COLS] = new Day(state, date, i / COLS, i % COLS);
        }
    }

    /**
     * A renderer that is a View is measured with no constraints and its height is used for each
     * row. Otherwise cells are square; for example, a width of 700 gives rows of 100 and a view
     * 600 high.
     */
    private int getCellHeight(int width) {
        if (mDayRenderer instanceof View) {
            View v = (View) mDayRenderer;
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (v.getMeasuredHeight() > 0) {
                return v.getMeasuredHeight();
            }
        }
        return width / COLS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, ROWS * getCellHeight(width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a renderer nothing is drawn, although the grid is still built.
        if (mDayRenderer == null) {
            return;
        }
        for (Day[] row : mDays) {
            for (Day day : row) {
                mDayRenderer.drawDay(canvas, day);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Consuming DOWN is what lets this view receive the UP of the same gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // A movement of the touch slop or more on either axis counts as a swipe and
                // selects nothing.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop
                        && getWidth() > 0 && getHeight() > 0) {
                    // Clamping keeps a touch on the right or bottom edge inside the last cell; for
                    // example, x equal to the width gives 7, which is clamped to 6.
                    int col = Math.min(COLS - 1, (int) (event.getX() * COLS / getWidth()));
                    int row = Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight()));
                    onDayClicked(mDays[row][col]);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onDayClicked(Day day) {
        if (day.getState() == State.PAST_MONTH) {
            mOnSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            mOnSelectDateListener.onSelectOtherMonth(1);
        } else {
            if (mOnAdapterSelectListener != null) {
                // The order matters: cancel clears every page's selection, then this page sets its
                // own, then updateSelectState redraws all pages.
                mOnAdapterSelectListener.cancelSelectState();
            }
            setSelectedDate(day.getDate());
            if (mOnAdapterSelectListener != null) {
                mOnAdapterSelectListener.updateSelectState();
            }
            // The screen's listener hears of the date only after the pages have been updated.
            mOnSelectDateListener.onSelectDate(day.getDate());
        }
    }
}
