/*
 * Backs a list of Comment items on the shared list base and adds addComment, which takes only the
 * text, so the item the comment belongs to is not passed in this call.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Comment;

/**
 * 评论
 */
public interface CommentContract {
    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View,Comment>{

        public Presenter(View view) {
            super(view);
        }

        /**
         * 发布评论
         * @param content
         */
        public abstract void addComment(String content);

    }
}
