/*
 * Shows a two-column grid of VoteInfo items for one activity id taken from the "String1" extra,
 * titled by the ClassActivity the presenter supplies. Tapping an item records its position and
 * opens PersonVoteDetailActivity. When that screen posts an updated VoteInfo on EventBus,
 * onMessageEvent writes it back at the recorded position and redraws the list. The bus
 * registration lasts from onCreate to onDestroy.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.mvp.contract.PersonVoteListContract;
import com.yl.hsstudy.mvp.presenter.PersonVoteListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonVoteListActivity
    extends BaseQuickAdapterListActivity<PersonVoteListContract.Presenter>
    implements PersonVoteListContract.View {

    /**
     * Index of the last tapped item. onMessageEvent replaces the entry at this index, so it
     * assumes the event refers to that item.
     */
    private int mClickPosition;

    public static void launch(Context context, String activityId) {
        context.startActivity(new Intent(context, PersonVoteListActivity.class)
            .putExtra("String1", activityId));
    }

    @Override
    protected void     onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs the @Subscribe method below; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void     initMVP() {
        Intent intent = getIntent();
        if (intent == null) { finishActivity(); return; }

        String activityId = intent.getStringExtra("String1");
        // activityId is null if the extra is absent; it is passed on unchanged.
        mPresenter = new PersonVoteListPresenter(this, activityId);
    }

    @Override
    protected void     initView() {
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before launching, so the detail screen's later update can be matched to
                // this row.
                mClickPosition = position;

                VoteInfo voteInfo = mPresenter.getData().get(position);
                PersonVoteDetailActivity.launch(PersonVoteListActivity.this, voteInfo);
            }
        });
    }

    @Override
    protected void     initRecyclerViewLayoutManager() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void        initPersonVoteData(com.yl.hsstudy.bean.ClassActivity classActivity) {
        // 设置标题
        setTitle(classActivity.getName());
    }

    /**
     * MAIN thread mode keeps the list and adapter changes on the UI thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void        onMessageEvent(VoteInfo voteInfo) {
        // 刷新票数
        mPresenter.getData().set(mClickPosition, voteInfo);
        mPresenter.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void     onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
