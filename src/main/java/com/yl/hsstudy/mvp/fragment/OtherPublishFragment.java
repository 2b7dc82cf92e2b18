/*
 * Shows another user's published content in a two-column staggered grid and updates a tapped
 * item's like count and icon from ContentList events on EventBus. initView registers for events
 * and onDestroy unregisters. The adapter and data list both come from the presenter. On an event,
 * the handler checks the adapter's last click position against that list. If id and title match,
 * it writes the event's values into the row's like_num and iv_like views, found through the
 * adapter's getViewByPosition.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.OtherPublishAdapter;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.OtherPublishContract;
import com.yl.hsstudy.mvp.presenter.OtherPublishPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他用户页 发布 子Fragment页
 */
public class OtherPublishFragment extends BaseQuickAdapterListFragment<OtherPublishContract.Presenter> implements OtherPublishContract.View {

    /**
     * userId is stored under "String1", and initMVP passes the whole bundle to the presenter.
     */
    public static OtherPublishFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("String1", userId);
        OtherPublishFragment otherPublishFragment = new OtherPublishFragment();
        otherPublishFragment.setArguments(args);
        return otherPublishFragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new OtherPublishPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList event) {
        // The adapter is taken from the presenter; while it is null, events are ignored.
        OtherPublishAdapter otherPublishAdapter = mPresenter.getAdapter();
        if (otherPublishAdapter != null) {
            List<ContentList> mData = mPresenter.getData();
            int mClickPosition = otherPublishAdapter.getClickPosition();
            if (mClickPosition >= 0 && mClickPosition < mData.size()) {
                ContentList followBean1 = mData.get(mClickPosition);
                // Id and title must both match the event, so a different item that now sits at the
                // clicked position is left untouched.
                if (followBean1.getId().equals(event.getId()) && followBean1.getTitle().equals(event.getTitle())) {
                    // 点赞数字
                    TextView tvLikeNum = (TextView) otherPublishAdapter.getViewByPosition(mRecyclerView, mClickPosition, R.id.like_num);
                    // A null view means the row is not currently shown, so neither the count nor
                    // the icon is changed.
                    if (tvLikeNum == null) {
                        return;
                    }
                    tvLikeNum.setText(String.valueOf(event.getLikeNum()));
                    // 点赞图标
                    ImageView implikeView = (ImageView) otherPublishAdapter.getViewByPosition(mRecyclerView, mClickPosition, R.id.iv_like);
                    // 点赞显示红心
                    implikeView.setImageResource(event.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);

                }
            }
        }
    }
}
