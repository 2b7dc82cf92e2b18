/*
 * Shows a titled list screen whose rows come from the presenter's data list and open a teacher
 * detail screen when tapped. getAdapter reads mPresenter, so initMVP must have run before it; the
 * adapter is built directly over mPresenter.getDataList().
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

public class EducationChannelActivity extends BaseListActivity<FamilyMemberPresenter> implements FamilyMemberContract.View {
    /**
     * Holds only the most recent detail intent; each tap replaces it.
     */
    private Intent intent;

    @Override
    protected void initMVP() {
        mPresenter = new FamilyMemberPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        FamousTeacherAdapter adapter = new FamousTeacherAdapter(mContext, mPresenter.getDataList(), true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row opens the same FamousTeacherInfoActivity, and no position or item data
                // is put into the intent.
                intent = new Intent(mContext,FamousTeacherInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses, so they trigger nothing further.
                return true;
            }
        });
        return adapter;
    }

    @Override
    protected void initView() {
        setTitle("教育频道");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_channel;
    }
}
