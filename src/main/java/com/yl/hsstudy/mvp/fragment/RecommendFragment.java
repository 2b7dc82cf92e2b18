/*
 * Shows the recommended content feed in a two-column staggered grid, inflated from
 * fragment_recommend. Its refreshLayout, mRecyclerView and constraintLayout fields are filled by
 * RecommendFragment_ViewBinding. initView registers for EventBus and onDestroy unregisters.
 * getAdapter keeps the FollowGridAdapter in a field. A ContentList event updates the like count
 * and icon of the row at the adapter's last click position when id and title match.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FollowGridAdapter;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.RecommendContract;
import com.yl.hsstudy.mvp.presenter.RecommendPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseStaggeredGridFragment<RecommendContract.Presenter> implements RecommendContract.View {

    /**
     * Stores showBack under the key "boolean1" in the fragment arguments.
     */
    public static RecommendFragment instance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("boolean1", showBack);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    protected SmartRefreshLayout refreshLayout;

    /**
     * Declared in this class, so initView and the event handler use this field, which the binding
     * fills from R.id.rv.
     */
    RecyclerView mRecyclerView;
    ConstraintLayout constraintLayout;

    @Override
    protected void initMVP() {
        mPresenter = new RecommendPresenter(this);
    }


    /**
     * Set in getAdapter; while it is null, the event handler ignores events.
     */
    FollowGridAdapter followGridAdapter;

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        // Two vertical columns; items of different heights are packed into whichever column is
        // shorter.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView.LayoutManager layout = mRecyclerView.getLayoutManager();


        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        followGridAdapter = new FollowGridAdapter(mActivity, mPresenter.getDataList());
        return followGridAdapter;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList event) {
        if (followGridAdapter != null) {
            List<ContentList> mData = mPresenter.getDataList();
            int mClickPosition = followGridAdapter.getClickPosition();
            // A negative or out-of-range click position skips the update.
            if (mClickPosition >= 0 && mClickPosition < mData.size()) {
                ContentList followBean1 = mData.get(mClickPosition);
                if (followBean1.getId().equals(event.getId()) && followBean1.getTitle().equals(event.getTitle())) {

                    // 点赞数字
                    TextView tvLikeNum = (TextView) followGridAdapter.getViewByPosition(mRecyclerView, mClickPosition, R.id.like_num);
                    // getViewByPosition returns null for a row not on screen; the update is then
                    // dropped, icon included.
                    if (tvLikeNum == null) {
                        return;
                    }
                    tvLikeNum.setText(String.valueOf(event.getLikeNum()));
                    // 点赞图标
                    ImageView implikeView = (ImageView) followGridAdapter.getViewByPosition(mRecyclerView, mClickPosition, R.id.iv_like);
                    // 点赞显示红心
                    implikeView.setImageResource(event.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);

                }
            }
        }
    }

    /**
     * The layout must contain the ids refresh, rv and constraintLayout, because the binding
     * requires all three.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }
}
