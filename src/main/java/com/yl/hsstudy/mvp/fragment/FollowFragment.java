/*
 * Shows followed content in a staggered grid and, when the user follows nobody, a horizontal strip
 * of recommended users above it. Loading follow data through the presenter leads to
 * checkFollowList, which shows or hides the strip and asks for recommendations when the total is
 * zero; setRecommendUser then fills the strip. AddFollowSuccess and every finished refresh reload
 * follow data. The fragment is registered with EventBus from initView until onDestroy, and on the
 * main thread it updates the like count and icon of a visible grid cell that matches a ContentList
 * event.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FollowGridAdapter;
import com.yl.hsstudy.adapter.FollowHeadAdapter;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.mvp.contract.FollowContract;
import com.yl.hsstudy.mvp.presenter.FollowPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseStaggeredGridFragment<FollowContract.Presenter> implements FollowContract.View {

    ConstraintLayout constraintLayout;
    View layoutTop;
    RecyclerView mRecyclerView1;
    RecyclerView mRecyclerView;
    protected SmartRefreshLayout refreshLayout;
    Unbinder unbinder;


    List<RecommendUser> mRecommendUser;
    private FollowHeadAdapter followHeadAdapter;

    private FollowGridAdapter followGridAdapter;

    public static FollowFragment instance(boolean autoRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean1", autoRefresh);
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FollowPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mPresenter.getFollowData("");
        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2")); //设置空视图背景颜色
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        followGridAdapter = new FollowGridAdapter(mActivity, mPresenter.getDataList());
        return followGridAdapter;
    }

    @Override
    public void checkFollowList(FollowList list) {
        // A total of 0 shows the strip and its header and fetches recommendations; any other total
        // hides both.
        if (list.getTotal() == 0) {
            mRecyclerView1.setVisibility(View.VISIBLE);
            this.layoutTop.setVisibility(View.VISIBLE);
            mPresenter.getRecommendUser();
        } else {
            mRecyclerView1.setVisibility(View.GONE);
            this.layoutTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecommendUser(List<RecommendUser> recommendUser) {
        this.mRecommendUser = recommendUser;
        // A new adapter is made on each call. The click listener reads from the field at tap time,
        // so it uses whichever recommendation list was set most recently.
        followHeadAdapter = new FollowHeadAdapter(mActivity, recommendUser);
        followHeadAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<String> uuids = new ArrayList<>();
                // A one-element list, since addFollow takes a list of uuids.
                uuids.add(followHeadAdapter.getDatas().get(position).getUuid());
                mPresenter.addFollow(uuids);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView1.setAdapter(followHeadAdapter);
    }

    @Override
    public void AddFollowSuccess() {
        toast("添加关注成功!");
        mPresenter.getFollowData("");
    }

    /**
     * Follows every recommended user in a single request. It reads followHeadAdapter, so
     * setRecommendUser must have run first.
     */
    public void onViewClicked() {
        List<String> uuids = new ArrayList<>();
        for (int i = 0; i < followHeadAdapter.getDatas().size(); i++) {
            uuids.add(followHeadAdapter.getDatas().get(i).getUuid());
        }
        mPresenter.addFollow(uuids);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Each finished refresh also reloads follow data, so the strip's visibility is checked
        // again.
        mPresenter.getFollowData("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList event) {
        // Events that arrive before the grid adapter exists are ignored.
        if (followGridAdapter == null) return;

        List<ContentList> dataList = mPresenter.getDataList();
        // Only the cell that was last clicked in the grid is updated, and only if its position is
        // in range and its id and title both match the event.
        int position = followGridAdapter.getClickPosition();
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        ContentList item = dataList.get(position);
        if (!item.getId().equals(event.getId()) || !item.getTitle().equals(event.getTitle())) {
            return;
        }

        // child index differs from adapter position once the list is scrolled
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Null when the cell is not currently laid out, for example after it has scrolled away;
        // the update is then skipped.
        View childAt = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        if (childAt == null) {
            return;
        }
        ((TextView) childAt.findViewById(R.id.like_num)).setText(String.valueOf(event.getLikeNum()));
        ((ImageView) childAt.findViewById(R.id.iv_like)).setImageResource(event.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super matches the registration in initView, so no further events
        // reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
