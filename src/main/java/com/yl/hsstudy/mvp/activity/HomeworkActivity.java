/*
 * Hosts the homework list fragment in the fl container and shows a release row, for teachers only,
 * that opens AddHomeworkActivity. The teacher check is read from Config both when the row's
 * visibility is set and when the row is clicked.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.fragment.HomeworkFragment;

public class HomeworkActivity extends BaseActivity {
    protected LinearLayout mLlRelease;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }


    @Override
    protected void initView() {
        setTitle("作业");
        //学生不能发布作业
        if (Config.getInstance().isTeacher()) {
            mLlRelease.setVisibility(View.VISIBLE);
        } else {
            mLlRelease.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //显示作业列表
        getSupportFragmentManager().beginTransaction().add(R.id.fl, HomeworkFragment.instance(true)).commit();
    }

    /**
     * Bound as the release row's click handler; the repeated teacher check keeps a student from
     * opening the release screen even if the row were visible.
     */
    public void onLlReleaseClicked() {
        if (Config.getInstance().isTeacher()) {
            //发布作业
            startActivity(new Intent(this, AddHomeworkActivity.class));
        }
    }

}
