/*
 * Shows a course timetable in a five-span vertical grid whose adapter reads the presenter's course
 * list. initData asks the presenter to load courses, and updateViewData redraws the grid when they
 * arrive.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CourseAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.CourseContract;
import com.yl.hsstudy.mvp.presenter.CoursePresenter;

public class CourseActivity extends BaseActivity<CourseContract.Presenter> implements CourseContract.View {

    protected RecyclerView mRv;

    private CourseAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new CoursePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void initView() {
        setTitle("课程表");
        //5列，纵向排列
        mRv.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the presenter's list here, before initData calls getCourse.
        mAdapter = new CourseAdapter(this, mPresenter.getCourseList());
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCourse();
    }

    @Override
    public void updateViewData() {
        // Guards against calls that arrive before initView has created the adapter.
        // notifyDataSetChanged passes no data, so the grid shows whatever the list given in
        // initView now holds.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
