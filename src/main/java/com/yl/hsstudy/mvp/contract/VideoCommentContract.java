/*
 * Declares the presenter and view pair for a lecture's video comment list. The presenter builds a
 * VideoCommentAdapter over the inherited mData list and takes the lecture from the "bean"
 * argument. Subclasses add the calls that fetch comments and post a new comment.
 */
package com.yl.hsstudy.mvp.contract;

import android.os.Bundle;

import com.yl.hsstudy.adapter.VideoCommentAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterPresenter;
import com.yl.hsstudy.base.mvp.BaseCleanListContract;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.bean.VideoComment;

public interface VideoCommentContract {

    abstract class Preseenter extends BaseQuickAdapterPresenter<VideoCommentAdapter,View,VideoComment> {

        /**
         * Set only in the constructor, from the "bean" argument, and null when that key is absent.
         */
        private TeacherLectures mTeacherLectures;
        public TeacherLectures getTeacherLectures() {

            return mTeacherLectures;
        }

        public Preseenter(View view, Bundle arguments) {
            super(view);
            mAdapter = new VideoCommentAdapter(mData);
            mTeacherLectures = (TeacherLectures) arguments.getSerializable("bean");
        }

        public abstract void getVideoComment(String lectureId,String keyword,boolean isLoadMore);

        public abstract void commentVideo(String lectureId,String content, String parentId, ICallBack<Object> iCallBack);

    }


    interface View extends BaseCleanListContract.View{

    }



}
