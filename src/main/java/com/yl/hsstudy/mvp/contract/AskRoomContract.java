/*
 * Drives the question list for one lecture. The presenter is built from a Bundle whose "bean"
 * entry is the TeacherLectures record, and it owns an AskRoomAdapter over AskInfo items.
 * getQuestionList loads pages by video id and keyword, while askQuestion and likeQuestionComment
 * each act on a single comment id and report through an ICallBack instead of the view.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.AskRoomAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.AskInfo;
import com.yl.hsstudy.bean.TeacherLectures;

/**
 * 提问列表
 */
public interface AskRoomContract {

    interface View extends BaseCleanListContract.View {
    }

    abstract class Presenter extends BaseQuickAdapterPresenter<AskRoomAdapter, View, AskInfo> {

        /****************************** set、get ***********************************/
        private final TeacherLectures mTeacherLectures;

        public TeacherLectures getTeacherLectures() {
            return mTeacherLectures;
        }

        public Presenter(View view, Bundle bundle) {
            super(view);
            mAdapter = new AskRoomAdapter(mData);
            // Bundle.getSerializable returns null when "bean" is missing, so getTeacherLectures
            // can return null. The field is final, so the lecture stays fixed for the presenter's
            // lifetime.
            mTeacherLectures = (TeacherLectures) bundle.getSerializable("bean");
        }

        /**
         * 获取问题列表
         */
        public abstract void getQuestionList(String videoId, String keyword, boolean isRefresh);

        /**
         * 回答问题
         */
        public abstract void askQuestion(String commentId, String comment, ICallBack<Object> listener);

        /**
         * 点赞
         */
        public abstract void likeQuestionComment(String commentId, ICallBack<Object> listener);
    }
}
