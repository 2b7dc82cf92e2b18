/*
 * Shows the student's health profile and a monthly line chart of readings. initView sets up the
 * chart once: a fixed 34 to 41 Y range with a dashed line at 38, an X axis starting at 1, and
 * scaling disabled. initData picks the current month and asks the presenter to load it, and the
 * year-month picker does the same for the chosen month. The presenter replies through showEnrolPHR
 * for the text fields and setChartData for the points. mSelectedDate, written by initData and the
 * picker and read by setChartData, decides how many days the X axis spans.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.StudentPHRParent;
import com.yl.hsstudy.mvp.contract.StudentPHRParentContract;
import com.yl.hsstudy.mvp.presenter.StudentPHRParentPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 家长：学生健康档案
 */

public class StudentPHRParentActivity extends BaseActivity<StudentPHRParentContract.Presenter> implements
        StudentPHRParentContract.View {

    /**
     * The same pattern formats the date label and the string passed to loadData, so the presenter
     * always receives a year and month only.
     */
    private static final String DATE_FORMAT = "yyyy-MM";

    protected HeadImageView mIvHead;
    protected YLTextViewGroup mTvAvoid, mTvInterests, mTvAnamnesis, mTvHeight, mTvWeight;
    protected LineChart mChart;
    protected TextView mTvAxisX, mTvAxisY, mTvDate;
    private TimePickerView mTimePickerView; // 日期选择控件
    /**
     * The month currently shown; setChartData reads it to size the X axis, so it must change
     * before loadData is called.
     */
    private Date mSelectedDate;
    /**
     * Day count of mSelectedDate's month, recomputed in setChartData right before it is used as
     * the X maximum.
     */
    private int mDaysOfPreMonth;

    @Override
    protected void initMVP() {
        mPresenter = new StudentPHRParentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_phrparent;
    }

    @Override
    protected void initView() {
        setTitle("健康档案");
        mIvHead.loadBuddyAvatar(NetIMCache.getAccount());

        // 折线图
        mChart.getDescription().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDragOffsetX(20);
        mChart.setDrawMarkers(false);   // 不绘制图表上的标记，点击图表上的点时会显示的信息
        mChart.getAxisRight().setEnabled(false);    // 不显示右侧Y轴坐标
        // This animation plays when the screen opens; setChartData starts it again once points
        // arrive.
        mChart.animateX(2500);  // 平移动画
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 设置Description为空，这样就不显示任何标记
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        // 图表没有数据时显示的提示文字
        mChart.setNoDataText("暂无数据");
        // X轴方向放大3倍
        mChart.zoom(3f, 0f, 0f, 0f);

        /** X轴 */
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisMinimum(1f);   // 设置X轴最小值为1
        // With granularity 1 the labels stay on whole day numbers; 20 is an upper bound on labels
        // across at most 31 days.
        xAxis.setLabelCount(20);
        xAxis.setAvoidFirstLastClipping(true);
        // X轴标签最小间隔为1
        xAxis.setGranularity(1f);

        /** Y轴,此处为左边Y轴 */
        LimitLine ll = new LimitLine(38, "");
        // The dashed line at Y=38 sits inside the fixed 34 to 41 range set below; the axis does
        // not grow to fit values outside that range.
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();   // 清除已有的标记线
        leftAxis.addLimitLine(ll);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMaximum(41f);
        leftAxis.setAxisMinimum(34f);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawZeroLine(true);

        // 去除图例标签
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
    }

    @Override
    protected void initData() {
        // The chart's day span and the month requested both come from the current time, so they
        // match on first load.
        mSelectedDate = new Date();
        mDaysOfPreMonth = getDaysOfMonth(mSelectedDate);

        String selectedDate = DateUtil.getTimeStr(DATE_FORMAT);
        mTvDate.setText(selectedDate);
        mPresenter.loadData(selectedDate);  // 加载数据
    }

    public void onMTvDateClicked() {
        showTimePickerView();
    }

    @Override
    public void showEnrolPHR(StudentPHRParent.Info info) {
        // The three text fields are shown exactly as the presenter delivers them.
        mTvAvoid.setTextRight(info.getAvoid());
        mTvInterests.setTextRight(info.getInterests());
        mTvAnamnesis.setTextRight(info.getAnamnesis());

        // 身高
        String height = info.getHeight();
        // An empty value or the literal "未测量" shows a blank; any other value gets a unit, so "120"
        // shows as "120cm".
        if (!TextUtils.isEmpty(height) && !"未测量".equals(height)) {
            mTvHeight.setTextRight(info.getHeight() + "cm");
        } else {
            mTvHeight.setTextRight("");
        }

        // 体重
        String weight = info.getWeight();
        // Same rule as height, so "25" shows as "25kg".
        if (!TextUtils.isEmpty(weight) && !"未测量".equals(weight)) {
            mTvWeight.setTextRight(info.getWeight() + "kg");
        } else {
            mTvWeight.setTextRight("");
        }
    }

    @Override
    public void setChartData(List<Entry> list, float firstDayX, float lastDayX, float scale) {
        // For a month with no points, the chart is cleared so the previous month's line does not
        // stay visible, and the no-data text appears. The axis maximum is left unchanged.
        if (list == null || list.isEmpty()) {
            if (mChart.getData() != null) {
                mChart.clear();
            }
            return;
        }
        XAxis xAxis = mChart.getXAxis();
        // Recomputed because the picker may have changed the month since initData. A February date
        // in a non-leap year gives 28, so the axis runs from 1 to 28.
        mDaysOfPreMonth = getDaysOfMonth(mSelectedDate);    // 重新计算当前日期月份的天数
        xAxis.setAxisMaximum(mDaysOfPreMonth);  // 设置X轴最大值为当前日期月份天数

        // 已有数据集时更新其数据，否则新建数据集
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // Only data set 0 is reused; the styling from its first creation stays and only the
            // values are swapped. The data is notified before the chart so the chart lays out
            // using the new min and max.
            LineDataSet lineDataSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(list);
            //刷新图表
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(list, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.enableDashedLine(10f, 5f, 0f);  // 启用数据信息的虚线模式
            int lineColor = ContextCompat.getColor(this, R.color.theme_color);
            lineDataSet.setColor(lineColor);    // 设置点信息线的颜色
            lineDataSet.setCircleColor(lineColor);  // 设置连续点的颜色
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(10f);
            // Value labels show the raw Y float, so a reading of 37 is printed as "37.0" and 36.5
            // as "36.5".
            lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "" + entry.getY());
            lineDataSet.setValues(list);

            // 创建一个数据集的接口对象集合
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            LineData data = new LineData(lineDataSets);
            mChart.setData(data);
        }

        // The X animation replays on every load, whether it came from initData or the picker.
        mChart.animateX(2500);
        // 获取焦点
        mChart.requestFocus();
    }

    /**
     * Uses the actual maximum day of the date's month in the default calendar: an April date gives
     * 30, a February date in a leap year gives 29.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The picker is built only once; later calls reuse it and only move it to the last chosen
     * month.
     */
    private void showTimePickerView() {
        if (mTimePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so month 0 with day 1 is the first day of January of the
            // earliest selectable year.
            startDate.set(2000, 0, 1, 11, 00, 00);   // 起始日期
            // The end is taken when the picker is first built, so that moment stays the latest
            // selectable month while this activity lives.
            Calendar endDate = Calendar.getInstance();  // 结束日期

            mTimePickerView = new TimePickerBuilder(StudentPHRParentActivity.this, (Date date, View v) -> {
                // The chosen date is stored before loading so the following setChartData sizes the
                // X axis for that month.
                mSelectedDate = date;
                String selectedDate = DateUtil.date2Str(date, DATE_FORMAT);
                mTvDate.setText(selectedDate);
                mPresenter.loadData(selectedDate);
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(0xFF444444)    // 设置分割线的颜色
                    .setContentTextSize(14)
                    .setRangDate(startDate, endDate)    // 设置起始、终止时间
                    .setDate(endDate)
                    .isDialog(false)    // 是否是对话框模式
                    .setDecorView(rootView)
                    .build();
        }
        // Reopening starts at the last chosen month rather than at the end date, falling back to
        // now if nothing is selected.
        Calendar calendar = Calendar.getInstance();
        if (mSelectedDate != null) {
            calendar.setTime(mSelectedDate);
        }
        mTimePickerView.setDate(calendar);
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show();
        }
    }
}
