/*
 * Lists student attendance statistics for one day, with totals above the list, built on
 * BaseListActivity's list handling. getAdapter creates the adapter over the presenter's data list,
 * and the adapter must exist before initView, which gives it today's date. Choosing a day in the
 * picker pushes the same yyyy-MM-dd string to the label, the presenter and the adapter, then calls
 * getPageData(true). The menu opens leave approval.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.StuStatisticalAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.StuStatisticalContract;
import com.yl.hsstudy.mvp.presenter.StuStatisticalPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Calendar;

/**
 * 学生考勤统计
 */

public class StuStatisticalActivity extends BaseListActivity<StuStatisticalContract.Presenter>
        implements StuStatisticalContract.View {
    protected TextView mTvDate;
    protected FrameLayout mRootView;
    protected TextView mTotalNumber;
    protected TextView mActuallyNumber;
    private TimePickerView mTimePickView;
    private StuStatisticalAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new StuStatisticalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_statistical;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        mTvDate.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
        mAdapter.setDate(DateUtil.getTimeStr("yyyy-MM-dd"));
        initPickView();
        setTitle("考勤统计分析");
        setMenuText("请假审批");
    }

    public void onDayClick() {
        mTimePickView.show();
    }

    /**
     * The picker shows year, month and day only, from 2010-01-01 up to now; Calendar months count
     * from 0, so set(2010, 0, 1) is January 1. It is embedded in mRootView rather than shown as a
     * dialog.
     */
    private void initPickView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        mTimePickView = new TimePickerBuilder(this, (date, v) -> {
            mTvDate.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
            mPresenter.setDate(DateUtil.date2Str(date, "yyyy-MM-dd"));
            mAdapter.setDate(DateUtil.date2Str(date, "yyyy-MM-dd"));
            // The date goes to all three places before the reload, so the presenter and the
            // adapter agree on the picked day.
            mPresenter.getPageData(true);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .setDecorView(mRootView).build();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mAdapter = new StuStatisticalAdapter(this, mPresenter.getDataList());
        return mAdapter;
    }

    @Override
    public void updateStatisticalNumberData(int totalNumber, int actuallyNumber) {
        // Concatenating with "" turns the int into text; TextView.setText(int) would instead look
        // up a string resource with that id.
        mTotalNumber.setText(totalNumber + "");
        mActuallyNumber.setText(actuallyNumber + "");
    }

    //跳转至请假审批界面
    @Override
    public void onMenuClicked() {
        Intent intent = new Intent(this,LeaveHandleListActivity.class);
        gotoActivity(intent);
    }
}
