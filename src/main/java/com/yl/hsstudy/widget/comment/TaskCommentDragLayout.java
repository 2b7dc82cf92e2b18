/*
 * Shows a slide-out panel with a pinned top comment above a RecyclerView of replies. initView
 * creates the adapter over a list this class owns and looks up the header views. setTopComment
 * only stores the header comment, and the header is drawn when onViewStatus receives true. On true
 * the list is also cleared and the refresh listener is asked to refill it; on false the list is
 * cleared and the adapter notified. setOnLoadMoreListener and getCommentAdapter rely on initView
 * having already created the adapter and RecyclerView.
 */
package com.yl.hsstudy.widget.comment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanxuwen.mydrawer.BaseDragLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CommentAdapter;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentDragLayout extends BaseDragLayout {

    private RecyclerView mRecyclerView;
    /**
     * Backs mCommentAdapter directly, so it is cleared in place rather than replaced to keep the
     * adapter pointing at the same list.
     */
    private List<CommentInfo>  mCommentInfoList;
    private CommentAdapter mCommentAdapter;
    private LinearLayout mLlTopUser;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvTime;
    private CommentInfo mCommentInfo;
    private OnRefreshListener mOnRefreshListener;
    private TextView mTvReplyNum;

    public TaskCommentDragLayout(Context context) {
        super(context);
    }

    public TaskCommentDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TaskCommentDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewOffset(float offsetPercent) {

    }

    /**
     * Both branches empty the list. Only the false branch calls notifyDataSetChanged, because in
     * the true branch the refresh listener is expected to load new data through the adapter.
     */
    @Override
    public void onViewStatus(boolean status) {
        if (status){
            refreshTopUI();
            if (mCommentInfoList!=null){
                mCommentInfoList.clear();
            }
            if (mOnRefreshListener!=null){
                // The listener gets the adapter rather than the list, so new replies must be added
                // through adapter methods for the RecyclerView to see them.
                mOnRefreshListener.onRefreshRequested(mCommentAdapter);
            }
        }else{
            if (mCommentInfoList!=null){
                mCommentInfoList.clear();
            }
            if (mCommentAdapter!=null){
                mCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        mCommentInfoList = new ArrayList<>();
        mCommentAdapter = new CommentAdapter(mCommentInfoList);
        setContentView(findViewById(R.id.layout_drag_comment));
        mRecyclerView = findViewById(R.id.rv_comment);
        mTvReplyNum = findViewById(R.id.tv_reply);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the adapter to mRecyclerView. setOnLoadMoreListener later registers against
        // this same RecyclerView.
        mCommentAdapter.bindToRecyclerView(mRecyclerView);
        mLlTopUser = findViewById(R.id.ll_top_user);
        findViewById(R.id.iv_drag_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvContent = findViewById(R.id.tv_content);
        mTvTime = findViewById(R.id.tv_time);
    }

    /**
     * Nothing is redrawn here; the new comment appears on the next onViewStatus(true).
     */
    public void setTopComment(CommentInfo mCommentInfo) {
        this.mCommentInfo = mCommentInfo;
    }

    private void refreshTopUI() {
        if (mCommentInfo!=null){
            mLlTopUser.setVisibility(VISIBLE);
            String picUrl = mCommentInfo.getPicUrl();
            // A null or empty URL falls back to the default circle image instead of calling the
            // image loader.
            if (TextUtils.isEmpty(picUrl)){
                mIvAvatar.setImageResource(R.mipmap.ic_circle_default);
            }else{
                ImageManager.getInstance().loadCircleImage(getContext(), picUrl,mIvAvatar);
            }
            mTvName.setText(mCommentInfo.getName());
            mTvContent.setText(mCommentInfo.getContent());
            mTvTime.setText(TimeUtils.getShortTime(mCommentInfo.getCreate_time()));
            // The reply count is wrapped in full-width parentheses after the label, e.g. a count
            // of 3 ends in （3）.
            mTvReplyNum.setText("回复（"+String.valueOf(mCommentInfo.getReplyNum())+"）");
        }else{
            // With no top comment set, the whole header row is hidden rather than left showing old
            // data.
            mLlTopUser.setVisibility(GONE);
        }
    }

    public interface OnLoadMoreListener{
        void onLoadMoreRequested(CommentAdapter adapter);
    }
    public interface OnRefreshListener{
        void onRefreshRequested(CommentAdapter adapter);
    }

    /**
     * Adapts the library's no-argument load-more callback so the caller also receives the adapter.
     * The listener is captured and invoked on every load-more request.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreListener.onLoadMoreRequested(mCommentAdapter);
            }
        },mRecyclerView);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    public CommentAdapter getCommentAdapter() {
        return mCommentAdapter;
    }
}
