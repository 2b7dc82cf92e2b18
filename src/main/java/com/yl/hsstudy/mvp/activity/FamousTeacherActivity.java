/*
 * Lists items through FamilyMemberPresenter's data list using FamousTeacherAdapter, titled for the
 * famous-teacher lecture list. Tapping a row opens FamousTeacherInfoActivity without passing any
 * item data, and long clicks are consumed.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FamousTeacherAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.FamilyMemberContract;
import com.yl.hsstudy.mvp.presenter.FamilyMemberPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class FamousTeacherActivity extends BaseListActivity<FamilyMemberPresenter> implements FamilyMemberContract.View {

    /**
     * Reassigned on every tap; it is only used to start the info screen.
     */
    private Intent intent;

    @Override
    protected void initMVP() {
        mPresenter = new FamilyMemberPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter and the presenter share one data list.
        FamousTeacherAdapter adapter = new FamousTeacherAdapter(mContext, mPresenter.getDataList(), true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // No extras are attached, so the position of the tapped row never reaches the next
                // screen.
                intent = new Intent(mContext, FamousTeacherInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true swallows the long click.
                return true;
            }
        });
        return adapter;
    }

    @Override
    protected void initView() {
        setTitle("名师讲堂");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_teacher;
    }
}
