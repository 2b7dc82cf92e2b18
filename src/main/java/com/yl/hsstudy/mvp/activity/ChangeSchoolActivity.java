/*
 * Lists schools and opens BindSchoolActivity for a tapped school, passing that school's code. The
 * base list class obtains the adapter from getAdapter, and that adapter is backed by the
 * presenter's data list. The action-bar menu opens ApplyListActivity with a "school" type.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SchoolListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.ChangeSchoolContract;
import com.yl.hsstudy.mvp.presenter.ChangeSchoolPresent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ChangeSchoolActivity extends BaseListActivity<ChangeSchoolPresent> implements ChangeSchoolContract.View {


    private SchoolListAdapter schoolListAdapter;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changeschool;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChangeSchoolPresent(this);
    }

    @Override
    protected com.zhy.adapter.recyclerview.MultiItemTypeAdapter getAdapter() {
        // The adapter wraps the presenter's own list, so whatever the presenter puts in that list
        // is what the screen shows. The field keeps the adapter so the click handler can read rows
        // by position.
        schoolListAdapter = new SchoolListAdapter(mContext, mPresenter.getDataList());
        schoolListAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, BindSchoolActivity.class);
                // The position indexes the adapter's current data, so the tapped row's code is
                // sent under the "schoolcode" key.
                intent.putExtra("schoolcode", schoolListAdapter.getDatas().get(position).getCode());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return schoolListAdapter;
    }

    @Override
    protected void initView() {
        setTitle("切换学校");
        setMenuText("申请记录");
    }


    @Override
    public void onMenuClicked() {
        //申请记录
        Intent intent = new Intent(mContext, ApplyListActivity.class);
        // The launch intent carries "school" under the "type" key.
        intent.putExtra("type", "school");
        startActivity(intent);
    }
}
