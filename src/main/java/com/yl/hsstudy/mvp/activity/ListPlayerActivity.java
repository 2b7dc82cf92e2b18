/*
 * Lists videos from the presenter through LiveVideoAdapter, with the title taken from the
 * "String1" extra. The menu opens a date-only picker set to the presenter's current query date.
 * Choosing a date stores it as yyyy-MM-dd, switches load-more off and reloads the first page.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.adapter.LiveVideoAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.LiveVideoContract;
import com.yl.hsstudy.mvp.presenter.LiveVideoPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Calendar;

public class ListPlayerActivity extends BaseListActivity<LiveVideoContract.Presenter> implements LiveVideoContract.View {


    /**
     * Built in initView; onMenuClicked checks it for null before use.
     */
    private TimePickerView mTimePickView;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new LiveVideoAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    protected void initMVP() {
        mPresenter = new LiveVideoPresenter(this, getIntent());

    }

    @Override
    public void onMenuClicked() {
        // Does nothing while the picker is already showing.
        if (mTimePickView != null && !mTimePickView.isShowing()) {
            String date = mPresenter.getQueryVideoDate();
            // An empty query date leaves the picker on whatever date it last held.
            if (!TextUtils.isEmpty(date)) {
                mTimePickView.setDate(DateUtil.strToCalendar(date, "yyyy-MM-dd"));
            }
            mTimePickView.show();
        }
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("String1"));
        setMenuText("选择时间");
        setDefaultItemDecoration();
        initPickView();
    }

    private void initPickView() {
        Calendar selectDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // selectable range starts on January 1st five years ago
        selectDate.set(now.get(Calendar.YEAR) - 5, 0, 1);
        // Only the year, month and day columns are shown. The range runs from January 1 of year
        // Y-5 up to now, where Y is the current year, and the picker opens on today.
        mTimePickView = new TimePickerBuilder(this, (date, v) -> {
            mPresenter.setQueryVideoDate(DateUtil.date2Str(date, "yyyy-MM-dd"));
            // Load-more is switched off before the presenter is asked for a fresh first page of
            // the chosen date.
            setLoadMoreEnabled(false);
            mPresenter.getPageData(true);
        }) .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(selectDate, now)
                .setDate(now)
                .isDialog(false)
                .build();
    }
}
