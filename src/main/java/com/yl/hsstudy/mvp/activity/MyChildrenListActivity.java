/*
 * Lists the students linked to the current user. The title, the add button and the text menu
 * depend on the user's default role value. With "p" it shows the children title, a visible add
 * button and an application-list menu; any other value shows the students title with both hidden.
 * The adapter reads the presenter's data list, and load-more is switched off, so the list is never
 * paged further.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MyChildrenListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.MyChildrenListContract;
import com.yl.hsstudy.mvp.presenter.MyChildrenListPresent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class MyChildrenListActivity extends BaseListActivity<MyChildrenListPresent> implements MyChildrenListContract.View {
    ImageButton addChild;


    private boolean mIsSelectPeople = false;


    @Override
    public void onResume() {
        // The refresh flag is set before the base onResume runs, so it is already true when the
        // base handles the resume. This happens on every resume, not just the first.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built on the presenter's list, so rows reflect whatever the presenter
        // puts there once the adapter is notified.
        MyChildrenListAdapter adapter = new MyChildrenListAdapter(mContext, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mychildren_list;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MyChildrenListPresent(this);
    }

    @Override
    protected void initView() {
        setLoadMoreEnabled(false);

        // Falls back to false when the launching intent lacks the "boolean1" extra.
        mIsSelectPeople = getIntent().getBooleanExtra("boolean1", false);

        // Comparing from the literal stays null-safe when the user has no default role value.
        if ("p".equals(User.get().getDefaultDouble())) {
            setTitle("我的孩子");
            addChild.setVisibility(View.VISIBLE);
            showTextMenu();
            setMenuText("申请列表");
        } else {
            setTitle("我的学生");
            addChild.setVisibility(View.GONE);
            hideTextMenu();
        }
    }

    @Override
    public void onMenuClicked() {
        //申请列表
        Intent intent = new Intent(mContext, ApplyListActivity.class);
        intent.putExtra("type", "student");
        startActivity(intent);
    }

    /**
     * Click target for the add-child button, wired in the generated view binding; the presenter
     * decides where to go.
     */
    public void onViewClicked() {
        mPresenter.jumpAddChildren();
    }

    private void onItemClicked(StudentInfo studentInfo) {
    }
}
