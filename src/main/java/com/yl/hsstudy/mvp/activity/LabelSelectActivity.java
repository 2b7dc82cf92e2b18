/*
 * Shows labels from the presenter in a two-column staggered grid and lets the user submit the ones
 * marked selected, or skip through the menu. The adapter wraps the presenter's label list, and a
 * refreshed tag list only triggers a redraw of that adapter. Submitting hands the selected labels
 * to the presenter's bindTag. Skipping logs in through the presenter when it holds a user, and
 * otherwise opens MainActivity.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.LabelSelectAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.LabelSelectContract;
import com.yl.hsstudy.mvp.presenter.LabelSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签页
 */
public class LabelSelectActivity extends BaseActivity<LabelSelectContract.Presenter> implements LabelSelectContract.View {
    RecyclerView mRecyclerView;

    TextView mTvCommit;
    private LabelSelectAdapter mAdapter;

    @Override
    protected boolean fullScreen() {
        return super.fullScreen();
    }

    @Override
    protected void initMVP() {
        mPresenter = new LabelSelectPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_select;
    }


    @Override
    protected void initView() {

        setTitle("标签选择");
        setMenuText("跳过");
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Built on the list from getLabelList, which onCommitClicked also reads; updataTagList
        // only calls notifyDataSetChanged, so new labels show up only if they land in this same
        // list.
        mAdapter = new LabelSelectAdapter(mPresenter.getLabelList());

        mAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Override
    protected void initData() {
        mPresenter.getTagList();
    }

    @Override
    public void updataTagList(List<Label> labels) {
        // Covers a callback that arrives before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void bindTagResult(boolean success) {
    }

    public void onCommitClicked() {
        //提交标签
        List<Label> labelList = mPresenter.getLabelList();
        // Keeps only labels whose selected flag is set; for example, five labels with two ticked
        // give a two-item list for bindTag.
        List<Label> list = new ArrayList<>();
        for (Label label : labelList) {
            if (label.isSelected()) {
                list.add(label);
            }
        }
        // An empty selection shows a toast and sends nothing to the presenter.
        if (list.size() == 0) {
            toast("请选择标签！");
            return;
        }
        mPresenter.bindTag(list);
    }

    @Override
    public void onMenuClicked() {
        // With a user from the presenter, its uuid and IM token go to loginNim; without one,
        // MainActivity is opened directly.
        User user = mPresenter.getUser();
        if (user != null) {
            mPresenter.loginNim(user.getUuid(), user.getImToken());
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
