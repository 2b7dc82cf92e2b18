/*
 * A form for creating, editing or withdrawing one live-broadcast application. The presenter is
 * built from the launching Intent and holds the existing ApplyLive, which is null for a new one.
 * changeUI uses it to set the button text, the cancel visibility and the prefilled fields.
 * onCommitClicked validates the title and the two times. It then asks the presenter to add a new
 * application, or to update the existing one by id. The time text comes from two lazily built
 * pickers that write the same yyyy-MM-dd HH:mm:ss pattern that checkTime parses.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ApplyLive;
import com.yl.hsstudy.mvp.contract.ApplyLiveContract;
import com.yl.hsstudy.mvp.presenter.ApplyLivePresenter;
import com.yl.hsstudy.widget.ClearEditView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 直播申请
 */

public class ApplyLiveActivity extends BaseActivity<ApplyLiveContract.Presenter> implements ApplyLiveContract.View {

    ClearEditView mEtContent;
    TextView mTvStartTime;
    TextView mTvEndTime;
    TextView mTvCommit;
    TextView mTvCancel;


    private TimePickerView mStartTimePickerView;
    private TimePickerView mEndTimePickerView;

    public static void launch(Context context, ApplyLive live) {
        context.startActivity(new Intent(context, ApplyLiveActivity.class).putExtra("bean", live));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_live;
    }

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        // Without an Intent the activity finishes and mPresenter is left unset.
        if (intent == null) {
            finish();
            return;
        }
        mPresenter = new ApplyLivePresenter(this, intent);
    }

    @Override
    protected void initView() {
        // Reads mPresenter, so this relies on initMVP having run first.
        changeUI(mPresenter.getApplyLive());
        initStratTimePicker();
        initEndTimePicker();
    }

    private void changeUI(ApplyLive live) {
        boolean canCommit = live == null ? true : false;
        // Clickability is reset on every call; only the withdrawn status turns it off again below.
        mTvCommit.setClickable(true);
        if (canCommit) {
            mTvCommit.setText("提交申请");
            mTvCancel.setVisibility(View.GONE);
        } else {
            // A withdrawn application keeps its fields filled but offers no commit or cancel, and
            // the time pickers also refuse to open.
            if ("已撤销".equals(live.getStatusResult())) {
                mTvCommit.setText("申请已撤回！");
                mTvCommit.setClickable(false);
                mTvCancel.setVisibility(View.GONE);
            } else {
                mTvCommit.setText("修改申请");
                mTvCancel.setVisibility(View.VISIBLE);
            }
            mEtContent.setText(live.getTheme() + "");
            mTvStartTime.setText(live.getStart_time());
            mTvEndTime.setText(live.getEnd_time());
        }
        setTitle("直播申请");
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks run in a fixed order (title, start, end), and the first failure shows a toast and
     * stops. The times are only checked for presence and for parsing with the picker's pattern. An
     * application with no existing record is added; otherwise it is updated under its id.
     */
    public void onCommitClicked() {
        String content = mEtContent.getText();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(ApplyLiveActivity.this, "请填写直播标题！", Toast.LENGTH_SHORT).show();
            return;
        }

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTimeStr = mTvStartTime.getText().toString();
        if (!TextUtils.isEmpty(startTimeStr) && checkTime(startTimeStr)) {
            String endTimeStr = mTvEndTime.getText().toString();
            if (!TextUtils.isEmpty(endTimeStr) && checkTime(endTimeStr)) {
                ApplyLive existLive = mPresenter.getApplyLive();
                if (existLive == null) {
                    mPresenter.addLiveApply(content, startTimeStr, endTimeStr);
                } else {
                    mPresenter.updateLiveApply(existLive.getId(), content, startTimeStr, endTimeStr);
                }

            } else {
                Toast.makeText(ApplyLiveActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ApplyLiveActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cancel button is only visible when an existing, non-withdrawn application was passed, so
     * in that state existLive is set.
     */
    public void onCancelClicked() {
        ApplyLive existLive = mPresenter.getApplyLive();
        mPresenter.cancelLiveApply(existLive.getId());
    }

    /**
     * Returns true as soon as the text parses with the same pattern toDateStr writes; the parsed
     * Date itself is discarded.
     */
    private boolean checkTime(String timeStr) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = fmt.parse(timeStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Taps are ignored for a withdrawn application; otherwise the picker is built on first use and
     * then shown.
     */
    public void onStratTimeClicked() {
        ApplyLive existLive = mPresenter.getApplyLive();
        if (existLive != null && "已撤销".equals(existLive.getStatusResult())) {
            return;
        }
        initStratTimePicker();
        mStartTimePickerView.show();
    }

    public void onEndTimeClicked() {
        ApplyLive existLive = mPresenter.getApplyLive();
        if (existLive != null && "已撤销".equals(existLive.getStatusResult())) {
            return;
        }
        initEndTimePicker();
        mEndTimePickerView.show();
    }

    private void initStratTimePicker() {

        // Built once and reused afterwards, so reopening the picker does not create a new view.
        if (mStartTimePickerView == null) {
            mStartTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // The chosen date is written as yyyy-MM-dd HH:mm:ss, the exact text that
                    // checkTime later accepts.
                    String downTimeEnd = toDateStr(date);
                    mTvStartTime.setText(downTimeEnd);

                }
            }).setType(new boolean[]{true, true, true, true, true, true})
                    .setTitleText("选择开始时间")
                    .build();
        }
    }

    private void initEndTimePicker() {

        // Same lazy build as the start picker, but the result goes into the end-time field.
        if (mEndTimePickerView == null) {
            mEndTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    String downTimeEnd = toDateStr(date);
                    mTvEndTime.setText(downTimeEnd);

                }
            }).setType(new boolean[]{true, true, true, true, true, true})
                    .setTitleText("选择结束时间")
                    .build();
        }
    }

    /**
     * Returns null when formatting throws, for example for a null date; the exception is only
     * printed.
     */
    public String toDateStr(Date date) {
        SimpleDateFormat vFormat = null;
        String timeStr = null;
        vFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            timeStr = vFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }
}
