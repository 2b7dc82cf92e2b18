/*
 * Shows the user's collected content as a two-column staggered grid, with list loading left to the
 * base class, which takes its adapter from getAdapter. The fragment registers on EventBus in
 * initView and unregisters in onDestroyView. Between those calls, each ContentList event updates
 * the like count and like icon of the card the user last clicked, provided the event refers to
 * that same item.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FollowGridAdapter;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.MyCollectListContract;
import com.yl.hsstudy.mvp.presenter.MyCollectListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */
public class MyCollectListFragment extends BaseStaggeredGridFragment<MyCollectListContract.Presenter> implements MyCollectListContract.View {

    FollowGridAdapter myCollectListAdapter;

    public static MyCollectListFragment instance(boolean refresh) {
        Bundle bundle = new Bundle();
        // The refresh flag is stored under the key "boolean1" for the fragment to read later.
        bundle.putBoolean("boolean1", refresh);
        MyCollectListFragment fragment = new MyCollectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MyCollectListPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        myCollectListAdapter = new FollowGridAdapter(mActivity, mPresenter.getDataList());
        return myCollectListAdapter;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList contentList){
        // The adapter is null until the base class calls getAdapter, and events that arrive
        // earlier are ignored.
        if (myCollectListAdapter != null) {
            List<ContentList> list = mPresenter.getDataList();
            int click = myCollectListAdapter.getClickPosition();
            // Bounds check: a click position of -1, or one past the end of a reloaded list, is
            // skipped.
            if (click >= 0 && click < list.size()){
                ContentList bean = list.get(click);
                // Both id and title must match, so an event about another item leaves the clicked
                // card unchanged.
                if (bean.getId().equals(contentList.getId()) && bean.getTitle().equals(contentList.getTitle())) {
                    TextView likeNumTv = (TextView) myCollectListAdapter.getViewByPosition(mRecyclerView, click, R.id.like_num);
                    // If the row view can't be found, the update is skipped and the adapter will
                    // show the data when it binds that row again.
                    if (likeNumTv == null) {
                        return;
                    }
                    likeNumTv.setText(String.valueOf(contentList.getLikeNum()));

                    ImageView iv_like = (ImageView) myCollectListAdapter.getViewByPosition(mRecyclerView, click, R.id.iv_like);
                    // The icon follows isHasLike: the "on" image for liked content, the plain
                    // image otherwise.
                    iv_like.setImageResource(contentList.isHasLike() ? R.mipmap.icon_thumb_like_on2x: R.mipmap.icon_thumb_like2x);
                }
            }
        }
    }
}
