/*
 * Base for daily statistics lists. A date field opens a year-month-day picker that starts at
 * today, and each picked date goes to the subclass's refreshList as a yyyy-MM-dd string. Load-more
 * is turned off. Subclasses fill the total and actual counters through updateNumberData.
 */
package com.yl.hsstudy.mvp.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.utils.DateUtil;

import java.util.Calendar;

public abstract class BaseStatisticalFragment<P extends AListPresenter> extends BaseListFragment<P> {

    protected TimePickerView mTimePickView;
    @BindView(R.id.tv_totalNumber)
    protected TextView mTotalNumber;
    @BindView(R.id.tv_actuallyNumber)
    protected TextView mActuallyNumber;
    @BindView(R.id.tv_date)
    protected TextView mTvDate;
    @BindView(R.id.rootView)
    FrameLayout mRootView;

    @Override
    protected void initView() {
        // mTimePickView is read only when the date field is clicked, so it may be built on the
        // following line.
        mTvDate.setOnClickListener(view -> mTimePickView.show());
        initPickView();
        setLoadMoreEnabled(false);
        mTvDate.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    private void initPickView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January. The range ends at the current
        // moment, and the picker opens there.
        startDate.set(2010,0,1);
        // The picked date is formatted once for the label and once for refreshList, so the shown
        // date and the requested date are the same string.
        mTimePickView = new TimePickerBuilder(mActivity, (date, v) -> {//时间选择后回调
            mTvDate.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
            refreshList(DateUtil.date2Str(date, "yyyy-MM-dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .setDecorView(mRootView)
                .build();
    }

    protected void updateNumberData(int totalNumber, int actuallyNumber) {
        // Appending "" turns each int into text; passing an int directly to setText would be read
        // as a string resource id.
        mTotalNumber.setText(totalNumber+"");
        mActuallyNumber.setText(actuallyNumber+"");
    }

    protected abstract void refreshList(String string);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_statistical;
    }
}
