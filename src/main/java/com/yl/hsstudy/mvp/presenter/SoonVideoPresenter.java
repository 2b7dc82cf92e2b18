/*
 * Wraps the short-video detail endpoints: content detail, comments, like, collect, comment, reply,
 * follow and unfollow. Each method builds an RxSubscriber around one Api call, reacts in _onNext
 * or _onError, and hands the subscriber to addRx2Destroy. Only the detail and comment-list
 * requests touch the view's loading or empty state. The action methods report solely through the
 * caller's ICallBack, so the screen decides how to reflect a like, collect or follow.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.SoonVideoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SoonVideoPresenter extends SoonVideoContract.Presenter {

    public SoonVideoPresenter(SoonVideoContract.View view) {
        super(view);
    }


    /**
     * On success the detail goes to the view before loadSucceed. On failure the default _onError
     * runs first, then the empty view replaces the page.
     */
    public void getContentDetail(String contentId) {
        RxSubscriber<ContentList> rxSubscriber = new RxSubscriber<ContentList>(Api.getNewsDetail(contentId)) {
            @Override
            protected void _onNext(ContentList entity) {
                mView.loadContentDetail(entity);
                mView.loadSucceed();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.showEmptyView();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * Reports to both the caller's callback and the view. A failed comment load calls onFailed and
     * also switches the whole view to its empty state, not just the comment area.
     */
    public void getCommentList(String contentId, final ICallBack<List<CommentInfo>> callBack) {
        RxSubscriber<List<CommentInfo>> rxSubscriber = new RxSubscriber<List<CommentInfo>>(Api.getCommentList(contentId)) {
            @Override
            protected void _onNext(List<CommentInfo> entity) {
                callBack.onSucceed(entity);
                mView.loadSucceed();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
                mView.showEmptyView();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * Raw RxSubscriber: the response body is passed through untyped as Object. Errors still go
     * through the default _onError before onFailed.
     */
    public void recordContentLike(String commonId, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.recordContentLike(commonId)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * Same pattern as recordContentLike. The id is passed to Api.recordContentCollect unchanged.
     */
    public void recordContentCollect(String tid, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.recordContentCollect(tid)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * Sends a comment for commentId with the given text. Only the callback hears the outcome, so
     * the view's loading state is left alone.
     */
    public void addComment(String commentId, String content, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.addComment(commentId, content)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * scores travels as a String, unparsed, together with both ids and the text into
     * Api.addNewsDetailContentReply.
     */
    public void addNewsDetailContentReply(String commentId, String contentID, String scores, String content, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.addNewsDetailContentReply(commentId, contentID, scores, content)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * Follows several ids in one request, while cancelFollow below removes one id per call.
     */
    public void addFollow(List<String> contentIds, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.addFollow(contentIds)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    public void cancelFollow(String contentId, final ICallBack<Object> callBack) {
        RxSubscriber rxSubscriber = new RxSubscriber(Api.cancelFollow(contentId)) {
            @Override
            protected void _onNext(Object entity) {
                callBack.onSucceed(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                callBack.onFailed();
            }
        };
        addRx2Destroy(rxSubscriber);
    }
}
