/*
 * Comment list contract; besides paging Comment items, the presenter loads a content detail by an
 * int id rather than a String.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.AListPresenter;
import com.yl.hsstudy.base.mvp.IListView;
import com.yl.hsstudy.bean.Comment;

public interface MyCommentContract {

    interface View extends IListView{

    }

    abstract class Presenter extends AListPresenter<View,Comment> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getContentDetail(int id);
    }

}
