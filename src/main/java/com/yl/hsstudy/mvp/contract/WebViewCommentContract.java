/*
 * Declares the collect, comment, like and set actions on one NodeContent. The view callbacks
 * refresh the collect icon, the like style and count, and the comment number, and enable or
 * disable the collect and like buttons.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.NodeContent;

public interface WebViewCommentContract {

    abstract class Presenter extends APresenter<View>{

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void collect(NodeContent nodeContent);

        public abstract void addComment(NodeContent nodeContent,String content);

        public abstract void like(NodeContent nodeContent);

        public abstract void set(NodeContent nodeContent);
    }

    interface View extends IView{

        void updateCollectViewIcon(int i);

        void updateLikeViewStyle(int i,String likeNum);

        void collectViewClickable(boolean clickable);

        void likeViewClickable(boolean clickable);

        void updateCommentNum();

    }

}
