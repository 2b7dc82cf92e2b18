/*
 * Shows the students of one playroom as a three-column staggered grid so the user can pick a
 * student to evaluate. The room id comes from the "String1" intent extra and is handed to the
 * presenter before the first page load. The adapter and the click handler read the same
 * presenter-owned list, so positions line up. Tapping a student opens EvaluateActivity2 with that
 * student's id.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yl.hsstudy.adapter.PlayroomStudentAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.PlayroomStudentContract;
import com.yl.hsstudy.mvp.presenter.PlayroomStudentPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PlayroomStudentActivity extends BaseListActivity<PlayroomStudentContract.Presenter> implements PlayroomStudentContract.View{
    @Override
    protected void initMVP() {
        mPresenter = new PlayroomStudentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("请选择学生进行评价");
        // Paging is turned off, so the grid shows only what the first load returns.
        setLoadMoreEnabled(false);
        // Three columns laid out vertically; item heights can differ per column.
        setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter holds the presenter's list itself, so results the presenter loads appear
        // without copying.
        PlayroomStudentAdapter adapter = new PlayroomStudentAdapter(this,mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter draws, so it maps to the tapped
                // student.
                String string = mPresenter.getDataList().get(position).getId();
                gotoActivity(new Intent(mContext,EvaluateActivity2.class).putExtra("String2", string));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void initData() {
        String roomId=getIntent().getStringExtra("String1");
        // A null or empty room id closes the screen, and the return skips the data load.
        if(TextUtils.isEmpty(roomId)){
            finish();
            return;
        }else {
            mPresenter.setRoomId(roomId);
        }
        // Runs only after setRoomId, so the presenter's request always has a room id.
        mPresenter.getPageData(true);
    }
}
