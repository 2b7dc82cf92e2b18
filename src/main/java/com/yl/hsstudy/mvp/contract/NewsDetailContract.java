/*
 * Contract for a content detail page with comments: the presenter loads the detail and its comment
 * list, and the remaining actions (collect, like, comment, reply, follow, unfollow, reply details)
 * report through an ICallBack instead of the view. The view's own callbacks cover load success, an
 * empty state and the loaded ContentList.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.adapter.CommentAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.mvp.ADetailWithCommentPresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;

import java.util.List;

public interface NewsDetailContract {

    interface View extends IView {

        void loadSucceed();

        void showEmptyView();

        void loadContentDetail(ContentList contentList);
    }

    abstract class Presenter extends ADetailWithCommentPresenter<View, CommentAdapter> {

        /**
         * Neither field gets a value in this class, so getContentId and getData return null until
         * a subclass assigns them.
         */
        protected String mContentId;
        protected List<CommentInfo> mData;

        public List<CommentInfo> getData() {
            return mData;
        }

        public Presenter(View view) {
            super(view);
        }

        public abstract void getContentDetail(String contentId);

        public abstract void getCommentList(String contentId);

        public abstract void getCommentReplyDetail(String contentId,String commentId,ICallBack<List<CommentInfo>> iCallBack);

        public abstract void recordContentCollect(String contentId,ICallBack<Object> iCallBack);

        public abstract void recordContentLike(String contentId,ICallBack<Object> iCallBack);

        public abstract void addComment(String contentId,String commentContent,ICallBack<Object> iCallBack);

        /**
         * The overload below adds a toUuid before forId; with several String parameters in a row,
         * argument order must be checked at each call.
         */
        public abstract void addNewsDetailContentReply(String contentId,String forId,String commentContent,ICallBack<Object> iCallBack);

        public abstract void addNewsDetailContentReply(String contentId,String toUuid,String forId,String commentContent,ICallBack<Object> iCallBack);

        /**
         * Unfollow takes a single id, while addFollow takes a list of ids.
         */
        public abstract void cancelFollow(String follow,ICallBack<Object> iCallBack);

        public abstract void addFollow(List<String> followLs,ICallBack<Object> iCallBack);

        public String getContentId() {
            return mContentId;
        }
    }

}
