/*
 * Form for publishing a message, made of a text field of up to 1000 characters and a time chosen
 * from a picker. When the save button is tapped, both values go to
 * NoticeCompilePresenter.editMessage. NoticeCompileActivity_ViewBinding assigns the views and
 * wires the click handlers.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.NoticeCompileContract;
import com.yl.hsstudy.mvp.presenter.NoticeCompilePresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Calendar;

public class NoticeCompileActivity extends BaseActivity<NoticeCompilePresenter> implements NoticeCompileContract.View {


    /**
     * These fields are not private, so the binding class in this package can assign the views.
     */
    protected YLTextViewGroup mYTvTime;
    protected ClearEditView evgLeaveFor;
    protected Button btSaveBtn;
    private TimePickerView mTimePickerView;

    public static void start(Context context){
        context.startActivity(new Intent(context, NoticeCompileActivity.class));
    }



    @Override
    protected void initMVP() {
        mPresenter = new NoticeCompilePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布消息");
        evgLeaveFor.setMaxLength(1000);
    }

    @Override
    protected void initData() {

    }

    public void onMTvBirthdayClicked() {
        KeyBoardUtils.closeSoftInput(this);
        if (mTimePickerView == null) {
            Calendar calendar = Calendar.getInstance();
            // The picker is built once and reused, so its starting date is the time it was first
            // built. Year through second can be picked, and a confirmed choice is written to the
            // row's right-hand text in the yyyy-MM-dd HH:mm:ss format.
            mTimePickerView = new TimePickerBuilder(this, (date, v) -> mYTvTime.setTextRight(DateUtil.date2Str(date, "yyyy-MM-dd HH:mm:ss")))
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setDate(calendar)
                    .isCenterLabel(false)
                    .setContentTextSize(14)
                    .build();
        }
        // Repeated taps while the picker is open do not show it a second time.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show();
        }
    }

    public void onViewClicked() {
        // Passes both values as they are read, with no check here.
        mPresenter.editMessage(evgLeaveFor.getText(),mYTvTime.getTextRight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticecompile;
    }
}
