/*
 * Shows attendance statistics for one class as a list, under a header of totals. The presenter is
 * built from the launching intent; it owns the list that getAdapter wraps and sends the header
 * figures through updateBaseInfo. Load-more is switched off, so the list is not paged.
 */
package com.yl.hsstudy.mvp.activity;

import android.widget.TextView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SignStatisticsAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.SignClass;
import com.yl.hsstudy.mvp.contract.FgSignStatisticsContract;
import com.yl.hsstudy.mvp.presenter.FgSignStatisticsPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SignStatisticsActivity extends BaseListActivity<FgSignStatisticsContract.Presenter> implements FgSignStatisticsContract.View {
    protected TextView mTvClassName;
    protected TextView mTvClassNum;
    protected TextView mTvRealNum;
    protected TextView mTvLeaveNum;
    protected TextView mTvNoNum;
    protected TextView mTvTeacherCharge;


    @Override
    protected void initMVP() {
        mPresenter = new FgSignStatisticsPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistics;
    }

    @Override
    protected void initView() {
        // The title is the "String1" intent extra followed by a fixed suffix.
        setTitle(getIntent().getStringExtra("String1") + "考勤统计");
        setLoadMoreEnabled(false);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built over the presenter's data list.
        return new SignStatisticsAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    public void updateBaseInfo(SignClass signClass) {
        // The header joins the logged-in user's school name from Config with the class text.
        mTvClassName.setText(Config.getInstance().getUser().getSchool_name()+ " -- "+signClass.getText());

        String classNum = signClass.getNeed();
        String realNum = signClass.getReal();
        String leaveNum = signClass.getOffwork();
        mTvClassNum.setText(classNum);
        mTvRealNum.setText(realNum);
        mTvLeaveNum.setText(leaveNum);
        try {
            // Absent count is need - real - leave, for example 40 - 35 - 3 = 2. If any of the
            // three is not a number, the exception is printed and the absent field keeps its old
            // text.
            int noNum = Integer.valueOf(classNum) -  Integer.valueOf(realNum) - Integer.valueOf(leaveNum);
            mTvNoNum.setText(""+noNum);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set after the try block, so a bad number does not stop the teacher name from showing.
        mTvTeacherCharge.setText(signClass.getTeacher_name());

    }
}
