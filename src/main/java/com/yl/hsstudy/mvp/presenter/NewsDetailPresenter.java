/*
 * Serves a news detail screen: it loads the article and its comments and forwards social actions
 * to the server. These actions are follow, unfollow, comment, reply, like, collect and reply
 * lookups. The comment adapter is built over getData(), and fetched comments appear by appending
 * to mData and notifying that adapter. Each action reports through the ICallBack it is given:
 * onSucceed with the server result, or onFailed after the base error handling.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.adapter.CommentAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.NewsDetailContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    public NewsDetailPresenter(NewsDetailContract.View view, String mContentId) {
        super(view);
        // The content id is kept on the presenter so the shorter reply overload can read it via
        // getContentId().
        this.mContentId = mContentId;
    }

    @Override
    public void getContentDetail(String mContentId) {
        addRx2Destroy(new RxSubscriber<ContentList>(Api.getNewsDetail(mContentId)) {
            @Override
            protected void _onNext(ContentList contentList) {
                // A loaded detail fills the view and marks loading done. Any failure switches to
                // the empty view instead.
                mView.loadContentDetail(contentList);
                mView.loadSucceed();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.showEmptyView();
            }
        });
    }

    @Override
    public void getCommentList(String contentId) {
        addRx2Destroy(new RxSubscriber<List<CommentInfo>>(Api.getCommentList(contentId)) {
            @Override
            protected void _onNext(List<CommentInfo> commentInfos) {
                // Comments are appended without clearing mData, so a second call adds the fetched
                // list after the first.
                mData.addAll(commentInfos);
                mCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addFollow(List<String> mAuthorIds, final ICallBack<Object> callBack) {
        // Several author ids go in one follow request, and the callback sees the raw server
        // result.
        addRx2Destroy(new RxSubscriber(Api.addFollow(mAuthorIds)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void cancelFollow(String id, final ICallBack<Object> callBack) {
        // Unfollow takes a single id, unlike addFollow.
        addRx2Destroy(new RxSubscriber(Api.cancelFollow(id)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void addComment(String contentId, String commentContent, final ICallBack<Object> callBack) {
        // The new comment is not added to mData here; the callback decides what to show.
        addRx2Destroy(new RxSubscriber(Api.addComment(contentId, commentContent)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void getCommentReplyDetail(String id, String replyId, final ICallBack<List<CommentInfo>> callBack) {
        // Reply details for one comment go straight to the callback rather than into mData.
        addRx2Destroy(new RxSubscriber<List<CommentInfo>>(Api.getCommentReplyDetail(id, replyId)) {
            @Override
            protected void _onNext(List<CommentInfo> o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();

            }
        });
    }

    @Override
    public void recordContentLike(String id, final ICallBack<Object> callBack) {
        // Like and collect also pass mView to the subscriber, which the follow and comment calls
        // do not.
        addRx2Destroy(new RxSubscriber(Api.recordContentLike(id),mView) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void recordContentCollect(String id, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber(Api.recordContentCollect(id),mView) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void addNewsDetailContentReply(String commentId, String replyUserId, String contentId, String content,
                                          final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber(
                Api.addNewsDetailContentReply(commentId, replyUserId, contentId, content)) {
            @Override
            protected void _onNext(Object o) {
                callBack.onSucceed(o);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        });
    }

    @Override
    public void addNewsDetailContentReply(String commentId, String replyUserId, String content, ICallBack<Object> back) {
        // Fills in the presenter's content id so callers only supply the comment, the reply target
        // and the text.
        addNewsDetailContentReply(commentId, replyUserId, getContentId(), content, back);
    }

    @Override
    protected void initRecyclerViewAdapter() {
        // mData is created only if absent, before the adapter is built from getData().
        // getCommentList appends to mData and notifies this adapter.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mCommentAdapter = new CommentAdapter(getData());
    }
}
