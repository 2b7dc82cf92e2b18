/*
 * Lists teacher evaluations from the presenter's data list; tapping one opens
 * TeacherEvaluateDetailActivity with that item as the "bean" extra, whose presenter is given the
 * intent.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.TeacherEvaluateRvAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.TeacherEvaluateContract;
import com.yl.hsstudy.mvp.presenter.TeacherEvaluatePresent;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;

public class TeacherEvaluateActivity extends BaseListActivity<TeacherEvaluateContract.Presenter> implements TeacherEvaluateContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new TeacherEvaluatePresent(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Adds an 8 dp divider in the white_2 color before the adapter is returned.
        setItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mContext, R.color.white_2), DisplayUtils.dip2px(mContext, 8f), 0, 0));
        TeacherEvaluateRvAdapter adapter = new TeacherEvaluateRvAdapter(mContext, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, TeacherEvaluateDetailActivity.class);
                // The item at the tapped position is sent as a Serializable, so the list's element
                // type must implement it for the cast to succeed.
                intent.putExtra("bean", (Serializable) adapter.getDatas().get(position));
                gotoActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }


    @Override
    protected void initView() {
        setTitle("老师的评价");
        setDefaultItemDecoration();
    }
}
