/*
 * Supplies MonthPager's pages from a small set of Calendar views that share one CalendarAttr, so a
 * change of week start reaches every page at once. instantiateItem picks a view by position and
 * points it at a month worked out from the seed date and the base position. setPrimaryItem records
 * the page on screen so that notifyDataChanged(date) can rebase there. The calendars call back
 * into this adapter to clear and redraw the selection across all pages.
 */
package com.yl.hsstudy.widget.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.yl.hsstudy.widget.calendar.Utils;
import com.yl.hsstudy.widget.calendar.interf.IDayRenderer;
import com.yl.hsstudy.widget.calendar.interf.OnAdapterSelectListener;
import com.yl.hsstudy.widget.calendar.interf.OnSelectDateListener;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;
import com.yl.hsstudy.widget.calendar.view.Calendar;
import com.yl.hsstudy.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of a MonthPager. Three Calendar views are reused: page p shows Calendar p % 3, set to the
 * month (p - base) months from the seed date. The seed is today at first; notifyDataChanged(date)
 * makes the page on screen show date's month (and selects date). Marks go to Utils' mark table.
 */
public class CalendarViewAdapter extends PagerAdapter implements OnAdapterSelectListener {

    /**
     * Three views are enough for the page on screen and its two neighbours, which is what
     * ViewPager keeps with its default offscreen limit of one.
     */
    private final ArrayList<Calendar> mCalendars = new ArrayList<>();
    private final CalendarAttr mAttr = new CalendarAttr();
    private CalendarDate mSeedDate = new CalendarDate();
    /**
     * This is the page that shows the seed month itself; both positions start at the pager's
     * middle page.
     */
    private int mBasePosition = MonthPager.CURRENT_DAY_INDEX;
    private int mCurrentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener listener,
                               CalendarAttr.CalendarType calendarType, IDayRenderer dayRenderer) {
        mAttr.setCalendarType(calendarType);
        for (int i = 0; i < 3; i++) {
            Calendar calendar = new Calendar(context, listener, mAttr);
            calendar.setOnAdapterSelectListener(this);
            // Only the first calendar uses the given renderer; the others get copies, so each page
            // draws with its own renderer instance.
            calendar.setDayRenderer(i == 0 ? dayRenderer : dayRenderer.copy());
            mCalendars.add(calendar);
        }
    }

    public void setWeekArrayType(CalendarAttr.WeekArrayType weekArrayType) {
        mAttr.setWeekArrayType(weekArrayType);
        for (Calendar calendar : mCalendars) {
            // update rebuilds each grid, so the new column order shows without waiting for a page
            // change.
            calendar.update();
        }
    }

    public ArrayList<Calendar> getPagers() {
        return mCalendars;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    /**
     * Redraws every page, e.g. after new marks.
     */
    public void notifyDataChanged() {
        for (Calendar calendar : mCalendars) {
            calendar.invalidate();
        }
    }

    /**
     * The page on screen shows date's month with date selected; its neighbours the months around.
     */
    public void notifyDataChanged(CalendarDate date) {
        mSeedDate = date;
        // Rebasing at the current page makes monthAt(current) return the new seed, so the visible
        // page shows the month of date whatever its page number is.
        mBasePosition = mCurrentPosition;
        for (Calendar calendar : mCalendars) {
            calendar.setSelectedDate(date);
            // Only views already placed by instantiateItem carry a tag. An untagged view gets its
            // month later, when it is instantiated.
            if (calendar.getTag() instanceof Integer) {
                calendar.showDate(monthAt((Integer) calendar.getTag()));
            }
        }
    }

    private CalendarDate monthAt(int position) {
        int offset = position - mBasePosition;
        // Example: with base 1000 and seed 2020-03-15, position 1002 gives offset 2 and therefore
        // 2020-05-01. An offset of 0 keeps the seed's own day.
        return offset == 0 ? mSeedDate : mSeedDate.modifyMonth(offset);
    }

    @Override
    public int getCount() {
        // With 2000 pages and the start at 1000, the user can page about 83 years either way.
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 1001 takes calendar 1, 1002 takes calendar 2, and 1003 takes calendar 0 again.
        Calendar calendar = mCalendars.get(position % mCalendars.size());
        // A reused view may still sit in the container from an earlier page, and adding a view
        // that already has a parent throws, so it is detached first.
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        // The tag records which page the view now shows; destroyItem and notifyDataChanged both
        // read it.
        calendar.setTag(position);
        calendar.showDate(monthAt(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view may already be showing another page; then it stays.
        if (Integer.valueOf(position).equals(view.getTag())) {
            container.removeView(view);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPosition = position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void updateSelectState() {
        for (Calendar calendar : mCalendars) {
            calendar.invalidate();
        }
    }

    @Override
    public void cancelSelectState() {
        // The tapped calendar calls this before setting its own day, so only that calendar keeps a
        // selection afterwards.
        for (Calendar calendar : mCalendars) {
            calendar.setSelectedDate(null);
        }
    }
}
