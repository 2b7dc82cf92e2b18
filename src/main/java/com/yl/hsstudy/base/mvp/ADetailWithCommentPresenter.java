/*
 * Base presenter for detail screens that have a comment list; its constructor calls a subclass
 * hook that must fill mCommentAdapter, which getCommentAdapter returns.
 */
package com.yl.hsstudy.base.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 包含评论的详情Presenter基类
 */

public abstract class ADetailWithCommentPresenter<V extends IView, A extends BaseQuickAdapter> extends APresenter<V> {
    protected A mCommentAdapter;

    public ADetailWithCommentPresenter(V view) {
        super(view);
        // This runs inside the super constructor call, before the subclass's own field
        // initializers run, so the hook must not depend on them.
        initRecyclerViewAdapter();
    }

    protected abstract void initRecyclerViewAdapter();

    public A getCommentAdapter() {
        return mCommentAdapter;
    }
}
