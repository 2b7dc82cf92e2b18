/*
 * Attendance screen with two tabs, class selection and leave approval, each shown by its own
 * fragment in a view pager.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.MonitorManagerFragment;
import com.yl.hsstudy.mvp.fragment.NodeContentFragment;

public class TeacherStudentSignInActivity extends BaseViewPagerActivity {

    @Override
    protected void initView() {
        setTitle("考勤");
    }

    @Override
    protected void initMVP() {
    }

    @Override
    public String[] getTitles() {
        // Titles pair with getFragments by index, so both arrays must keep the same order and
        // length.
        return new String[]{"班级选择", "请假审批"};
    }

    @Override
    public Fragment[] getFragments() {
        return new Fragment[]{
                new MonitorManagerFragment(),
                NodeContentFragment.instance("87", "", "")
        };
    }

}
