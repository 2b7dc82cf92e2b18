/*
 * Two-tab pager screen for attendance statistics, with one tab for teachers and one for students.
 * It creates no presenter, and the tabs come from getTitles and getFragments.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.StuStatisticalFragment;
import com.yl.hsstudy.mvp.fragment.TeacherStatisticalFragment;

public class DirectorStatisticalActivity extends BaseViewPagerActivity {

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        setTitle("考勤统计分析");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * @return 需要显示的标题栏集合
     */
    @Override
    public String[] getTitles() {
        return new String[]{"老师", "学生"};
    }

    @Override
    public Fragment[] getFragments() {
        // Kept in the same order as getTitles, so the teacher fragment matches the first title and
        // the student fragment the second. Each call creates new fragment instances.
        return new Fragment[]{
                new TeacherStatisticalFragment(),
                new StuStatisticalFragment()};
    }

    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        super.setViewPagerData(titles, fragments);
    }
}
