/*
 * Shows the user's published content in a two-column staggered grid and keeps a tapped item's like
 * count and icon in step with ContentList events on EventBus. initView registers for events, and
 * onDestroyView unregisters. getAdapter builds a FollowGridAdapter over the presenter's list and
 * keeps it in a field. When an event arrives, the handler compares it with the item at the
 * adapter's last click position and, on a match, writes the new values straight into that row's
 * views instead of rebinding the list.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FollowGridAdapter;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.MyPublishListContract;
import com.yl.hsstudy.mvp.presenter.MyPublishListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishListFragment extends BaseStaggeredGridFragment<MyPublishListContract.Presenter> implements MyPublishListContract.View {

    /**
     * Stores showBack under the key "boolean1" in the fragment arguments.
     */
    public static MyPublishListFragment instance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("boolean1", showBack);
        MyPublishListFragment fragment = new MyPublishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MyPublishListPresenter(this);
    }

    /**
     * Null until getAdapter runs; the event handler checks it, so an event that arrives earlier is
     * ignored.
     */
    FollowGridAdapter myPublishListAdapter ;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {

        myPublishListAdapter = new FollowGridAdapter(mActivity, mPresenter.getDataList());
        return myPublishListAdapter;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList event) {
        if (myPublishListAdapter != null) {
            List<ContentList> mData = mPresenter.getDataList();
            int mClickPosition = myPublishListAdapter.getClickPosition();
            // The position must fall inside the current list; a negative value, or a stale one
            // after the list shrank, skips the update.
            if (mClickPosition >= 0 && mClickPosition < mData.size()) {
                ContentList followBean1 = mData.get(mClickPosition);
                // Both id and title must match, so an event for another item that now sits at the
                // same position changes nothing.
                if (followBean1.getId().equals(event.getId()) && followBean1.getTitle().equals(event.getTitle())) {
                    // 被点击的view
                    View provinceView = mRecyclerView.getLayoutManager().findViewByPosition(mClickPosition);
                    // findViewByPosition returns null when the row is not laid out, for example
                    // when it is scrolled off screen; the update is then dropped.
                    if (provinceView == null) {
                        return;
                    }
                    // 点赞数字
                    TextView tvLikeNum = provinceView.findViewById(R.id.like_num);
                    tvLikeNum.setText(String.valueOf(event.getLikeNum()));
                    // 点赞图标
                    ImageView implikeView = provinceView.findViewById(R.id.iv_like);
                    // 点赞显示红心
                    implikeView.setImageResource(event.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);
                }
            }
        }
    }
}
