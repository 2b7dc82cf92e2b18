// Stand-in for hongyang base-rvadapter base.ItemViewDelegate: one row kind of a
// MultiItemTypeAdapter (its layout, which items it takes, and how it binds them).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
