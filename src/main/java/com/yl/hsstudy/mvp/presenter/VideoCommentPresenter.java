/*
 * Loads pages of comments for a video and posts new comments. onRefresh and onLoadMore call the
 * base class first, then fetch the page it reports for the id from getTeacherLectures(). The
 * isRefresh flag is passed to handleData and also decides which error the view gets. commentVideo
 * reports through the caller's ICallBack instead of the view.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.VideoComment;
import com.yl.hsstudy.mvp.contract.VideoCommentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class VideoCommentPresenter extends VideoCommentContract.Preseenter {
    public VideoCommentPresenter(VideoCommentContract.View view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
    }

    @Override
    public void getVideoComment(String videoId,String page,boolean  isRefresh) {
        addRx2Destroy(new RxSubscriber<List<VideoComment>>(Api.getVideoComment(videoId,page)) {
            @Override
            protected void _onNext(List<VideoComment> videoComments) {
                handleData(videoComments, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // Failed refreshes and failed page loads are shown differently.
                if (isRefresh) {
                    mView.refreshError();
                }else{
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void commentVideo(String videoId,String content,String repliedUserId,ICallBack<Object>callBack) {
        addRx2Destroy(new RxSubscriber(Api.commentVideo(videoId,content,repliedUserId)) {
            @Override
            protected void _onNext(Object o) {
                // The callback receives the raw response object.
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
    public void onRefresh() {
        // The base class runs before getPage() is read, so the request uses the page value it
        // leaves.
        super.onRefresh();
        getVideoComment(getTeacherLectures().getId(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getVideoComment(getTeacherLectures().getId(), String.valueOf(getPage()), false);
    }
}
