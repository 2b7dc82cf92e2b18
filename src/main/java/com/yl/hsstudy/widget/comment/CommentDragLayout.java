/*
 * Provides a drag-out panel that shows one top-level comment as a header above a RecyclerView of
 * its replies. initView builds the reply adapter over mCommentInfoList and binds it. setTopComment
 * stores the comment, and each open redraws the header, clears the list and hands the adapter to
 * the OnRefreshListener to reload. Load-more requests go through the same adapter, so
 * setOnLoadMoreListener needs initView to have run first.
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
import com.yl.hsstudy.adapter.ReplyCommentAdapter;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDragLayout extends BaseDragLayout {
    private RecyclerView mRecyclerView;
    private LinearLayout mLlTopUser;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvReplyNum;
    private TextView mTvContent;
    private CommentInfo mCommentInfo;
    private CommentAdapter mCommentAdapter;
    private OnRefreshListener mOnRefreshListener;
    /**
     * Backing list given to the adapter in initView; it is cleared on every open and close.
     */
    private List<CommentInfo> mCommentInfoList;

    public interface OnRefreshListener {
        void onRefreshRequested(CommentAdapter mCommentAdapter);
    }

    /**
     * Fired by the adapter's load-more callback once set through setOnLoadMoreListener, and
     * receives the adapter so the caller can add the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMoreRequested(CommentAdapter mCommentAdapter);
    }


    public CommentDragLayout(Context context) {
        super(context);
    }

    public CommentDragLayout(Context context, AttributeSet attrs) {
        // Passes defStyle 0 directly to the base class instead of chaining to the three-argument
        // constructor.
        super(context, attrs, 0);

    }

    public CommentDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        // Until this runs, mCommentAdapter and mRecyclerView are null, so getCommentAdapter
        // returns null and setOnLoadMoreListener fails.
        mCommentInfoList = new ArrayList<>();
        mCommentAdapter = new ReplyCommentAdapter(mCommentInfoList);
        // The content view is looked up among this layout's own children, so the inflated layout
        // must contain layout_drag_comment.
        setContentView(findViewById(R.id.layout_drag_comment));
        mRecyclerView = findViewById(R.id.rv_comment);
        mTvReplyNum = findViewById(R.id.tv_reply);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentAdapter.bindToRecyclerView(mRecyclerView);

        mLlTopUser = findViewById(R.id.ll_top_user);
        findViewById(R.id.iv_drag_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mIvAvatar = findViewById(R.id.iv_avatar);


        mTvName = findViewById(R.id.tv_name);
        mTvContent= findViewById(R.id.tv_content);
        mTvTime= findViewById(R.id.tv_time);
    }

    @Override
    public void onViewOffset(float slidOffset) {
    }

    @Override
    public void onViewStatus(boolean opened) {
        // On open: redraw the header, drop the old replies, then ask for a reload through the
        // adapter.
        if (opened) {      //刷新数据
            refreshTopUI();
           if (null != mCommentInfoList) {
              mCommentInfoList.clear();
           }
           if (mOnRefreshListener != null) {
              mOnRefreshListener.onRefreshRequested(mCommentAdapter);
           }
        } else {
          // On close, the list is emptied and the adapter notified, so replies from this open are
          // not shown at the next.
          if (null != mCommentInfoList) {
             mCommentInfoList.clear();
           }
           if (mCommentAdapter != null) {
               mCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置回复楼层主体部分（一级评论）
     *
     * @param info
     */
    public void setTopComment(CommentInfo info) {
        // Only stored; the header is redrawn the next time the panel opens, through onViewStatus.
        mCommentInfo = info;
    }

    /**
     * Hides the header when no top comment is set; otherwise it fills the avatar, name, content,
     * time and reply count.
     */
    private void refreshTopUI() {
        if (mCommentInfo != null) {
            mLlTopUser.setVisibility(VISIBLE);
            String pIc = mCommentInfo.getPicUrl();
            // An empty or null URL falls back to the bundled default head image.
            if(!TextUtils.isEmpty(pIc)){
                ImageManager.getInstance().loadCircleImage(getContext(),pIc,mIvAvatar);
            }else{
                mIvAvatar.setImageResource(R.mipmap.icon_default_man_head);
            }

           mTvName.setText(mCommentInfo.getName());
            mTvContent.setText(mCommentInfo.getContent());
            mTvTime.setText(TimeUtils.getShortTime(mCommentInfo.getCreate_time()));
            // A reply count of 5 shows as 回复（5）.
            mTvReplyNum.setText("回复（" + String.valueOf(mCommentInfo.getReplyNum()) + "）");
        } else {
            mLlTopUser.setVisibility(GONE);
        }
    }

    /**
     * Wraps the listener so each load-more request from the adapter hands it mCommentAdapter.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener) {
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMoreListener.onLoadMoreRequested(mCommentAdapter);
            }
        }, mRecyclerView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Null until initView has run.
     */
    public CommentAdapter getCommentAdapter() {
        return mCommentAdapter;
    }
}
