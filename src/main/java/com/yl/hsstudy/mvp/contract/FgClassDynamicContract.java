/*
 * Binds a node-content view to the shared node-content presenter base; neither side adds members,
 * so class dynamics reuse that base unchanged.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;

/**
 * @Description: 班级动态
 */
public interface FgClassDynamicContract {
    interface View extends INodeContentView {
    }

    abstract class Presenter extends BaseNodeContentPresenter<View> {

        public Presenter(View view) {
            super(view);
        }
    }
}
