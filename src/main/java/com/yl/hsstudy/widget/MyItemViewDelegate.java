package com.yl.hsstudy.widget;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

/**
 * An item type of a MultiItemTypeAdapter whose layout is given to the constructor. Subclasses say
 * which items they take (isForViewType) and bind them (convert).
 */
public abstract class MyItemViewDelegate<T> implements ItemViewDelegate<T> {

    private int mLayoutResId;

    public MyItemViewDelegate(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutResId;
    }
}
