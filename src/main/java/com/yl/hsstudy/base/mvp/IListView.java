/*
 * View contract for list screens; presenters call it to refresh, report empty or failed loads, and
 * change, insert or remove single rows.
 */
package com.yl.hsstudy.base.mvp;

public interface IListView extends IView {
    void updateList();

    void noData();

    void refreshError();

    void loadMoreError();

    void changeItem(int position, String count);

    void removeItem(int position);

    void changeItem(int index);

    void insert(int toIndex, int fromIndex);

    void finishLoadMore(boolean toTop);

    void finishRefresh();
}
