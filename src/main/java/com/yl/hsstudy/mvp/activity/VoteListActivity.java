/*
 * Lists class activities through an adapter owned by the presenter, which receives the whole
 * intent with the activity id in "String1" and the form id in "String2". A tap routes by the
 * item's form name. One name opens VoteDetailActivity and another opens PersonVoteListActivity,
 * both with the item's id; any other name does nothing.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.mvp.contract.VoteListContract;
import com.yl.hsstudy.mvp.presenter.VoteListPresenter;

public class VoteListActivity extends BaseQuickAdapterListActivity<VoteListContract.Presenter> implements VoteListContract.View {
    public static void launch(Context context, String activityId, String formId) {
        Intent intent = new Intent(context, VoteListActivity.class);
        intent.putExtra("String1", activityId);
        intent.putExtra("String2", formId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_list;
    }

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        // With no intent the screen finishes before a presenter is created.
        if (intent == null) {
            finishActivity();
            return;
        }
        mPresenter = new VoteListPresenter(this, intent);
    }

    @Override
    protected void initView() {
        setTitle("投票调研");
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's data list, which backs the adapter that
                // delivered the click.
                ClassActivity activity = mPresenter.getData().get(position);
                String formName = activity.getForm_name();
                // Only these two exact form names lead anywhere, and each passes the item's id to
                // the target screen's launch.
                if ("意见征询".equals(formName)) {
                    VoteDetailActivity.launch(VoteListActivity.this, activity.getId());
                } else if ("人物评选".equals(formName)) {
                    PersonVoteListActivity.launch(VoteListActivity.this, activity.getId());
                }
            }
        });
    }
}
