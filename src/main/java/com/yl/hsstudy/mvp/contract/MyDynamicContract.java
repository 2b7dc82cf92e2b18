/*
 * Contract for the user's own content feed, reusing BaseNodeContentPresenter and adding deletion
 * of one content item by its int id.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;

public interface MyDynamicContract {

    interface View extends INodeContentView{

    }

    abstract class Presenter extends BaseNodeContentPresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void deleteContent(int contentId);
    }

}
