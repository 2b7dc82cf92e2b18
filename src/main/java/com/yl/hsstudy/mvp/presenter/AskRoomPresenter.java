/*
 * Backs a question room for one lecture: a paged question list, posting a question and liking a
 * comment. The lecture id always comes from getTeacherLectures(), which the base provides from the
 * bundle given to the constructor. Posting and liking report only through the caller's callback.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.AskInfo;
import com.yl.hsstudy.mvp.contract.AskRoomContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class AskRoomPresenter extends AskRoomContract.Presenter {

    public AskRoomPresenter(AskRoomContract.View view, Bundle bundle) {
        // The bundle goes to the base, which supplies getTeacherLectures() for the lecture id.
        super(view, bundle);
    }

    @Override
    public void getQuestionList(String lecturesId, String page, final boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<AskInfo>>(Api.getQuestionList(lecturesId, page)) {

            @Override
            protected void _onNext(List<AskInfo> askInfos) {
                // handleData uses isRefresh to tell a first page from an appended one.
                handleData(askInfos, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                // After the default error handling, the view is told whether the refresh or the
                // load-more failed.
                super._onError(message);
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void askQuestion(String lecturesId, String commentText, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.askQuestion(lecturesId, commentText)) {

            @Override
            protected void _onNext(Object o) {
                // The caller learns the outcome only through callBack, which must not be null;
                // errors call onFailed after the default handling.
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
    public void likeQuestionComment(String commentId, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.likeQuestionComment(commentId)) {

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
    public void onRefresh() {
        super.onRefresh();
        // getTeacherLectures() must be non-null here; the page number is sent as a string.
        getQuestionList(getTeacherLectures().getId(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getQuestionList(getTeacherLectures().getId(), String.valueOf(getPage()), false);
    }
}
