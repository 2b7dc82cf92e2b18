/*
 * Shows a detail screen whose list puts a header view above comments from the presenter's adapter.
 * initView wires the header, an empty-comment page and the adapter into the RecyclerView. When a
 * top user bar exists, it shows that bar on scroll once the header's info block has scrolled past.
 * Tapping the comment icon jumps between header and comments.
 */
package com.yl.hsstudy.base.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.ADetailWithCommentPresenter;
import com.yl.hsstudy.widget.NewsDetailHeaderView;

public abstract class BaseDetailWithCommentActivity<P extends ADetailWithCommentPresenter> extends BaseActivity<P> {

    protected LinearLayout mLlUser;
    protected ImageView mIvAvatar;
    protected TextView mTvAuthor;
    protected RecyclerView mRecyclerView;
    protected NewsDetailHeaderView mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_detail_with_comment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mHeaderView = new NewsDetailHeaderView(this);
        findViewById(R.id.fl_comment_icon).setOnClickListener(v -> onCommentViewClicked());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter commentAdapter = mPresenter.getCommentAdapter();
        commentAdapter.addHeaderView(mHeaderView);
        // Keeps the header visible even when there are no comments, so the empty page appears
        // beneath it instead of replacing it.
        commentAdapter.setHeaderAndEmpty(true);
        commentAdapter.setEmptyView(R.layout.pager_no_comment, mRecyclerView);
        commentAdapter.bindToRecyclerView(mRecyclerView);
        if (mLlUser != null) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    View item = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    int itemHeight = item.getHeight();
                    int itemTop = item.getTop();
                    // Estimates scroll distance by assuming every row shares the first visible
                    // item's height, e.g. position 2, height 300, top -50 gives 2*300+50 = 650.
                    int scrollHeight = firstVisibleItemPosition * itemHeight - itemTop;
                    // Read on each scroll event so the header's laid-out position is used.
                    int llInfoBottom = mHeaderView.mLlInfo.getBottom();
                    Log.i("DetailWithComment", "scrollHeight: " + scrollHeight);
                    Log.i("DetailWithComment", "llInfoBottom: " + llInfoBottom);
                    if (mLlUser == null) {
                        return;
                    }
                    // Shows the bar only once the estimate passes the info block's bottom, e.g.
                    // 650 against 400; otherwise the bar takes no space.
                    mLlUser.setVisibility(scrollHeight > llInfoBottom ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * With only position 0, the header, on screen, it scrolls to the first comment at 1; in every
     * other case it returns to the top.
     */
    public void onCommentViewClicked() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // The visible-position queries need a LinearLayoutManager, so with any other manager the
        // tap does nothing.
        if (!(manager instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        if (firstItemPosition == 0 && lastItemPosition == 0) {
            mRecyclerView.scrollToPosition(1);
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
