/*
 * Binds a node-content view to the shared node-content presenter base; neither side adds members,
 * so this screen reuses that base unchanged.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;

/**
 * @Description: 个人风采
 */
public interface FgHonorContract {
    interface View extends INodeContentView {
    }

    abstract class Presenter extends BaseNodeContentPresenter<View> {

        public Presenter(View view) {
            super(view);
        }
    }
}
