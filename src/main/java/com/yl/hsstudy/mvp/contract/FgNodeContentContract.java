/*
 * Binds a node-content view to the shared node-content presenter base; neither side adds members,
 * so this screen reuses that base unchanged.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;

/**
 * @Description: 校园曙光
 */
public interface FgNodeContentContract {
    interface View extends INodeContentView {
    }

    abstract class Presenter extends BaseNodeContentPresenter<View> {

        public Presenter(View view) {
            super(view);
        }
    }
}
