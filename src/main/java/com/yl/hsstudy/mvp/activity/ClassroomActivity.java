/*
 * Hosts a ClassroomFragment, created with instance(true), inside the R.id.fl container, returns
 * false from hasActionBar, and titles the screen.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.fragment.ClassroomFragment;

public class ClassroomActivity extends BaseActivity {

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initData() {
        // commit schedules the fragment transaction; it does not run it immediately.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, ClassroomFragment.instance(true)).commit();
    }

    @Override
    protected void initView() {
        setTitle("班级课堂");
    }
}
