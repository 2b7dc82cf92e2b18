package com.yl.hsstudy.base.mvp;

import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Paged list presenter. Subclasses override getPageData(isRefresh): call super first (it moves the
 * page: 1 on refresh, next page otherwise), then hand the page's request to setDataSource. The
 * result lands in mDataList through loadSuccessful and the view is told what changed.
 */
public abstract class AListPresenter<V extends IListView, T> extends APresenter<V> {
    protected List<T> mDataList = new ArrayList<>();
    protected int mPage = 1;
    protected boolean mIsRefresh = true;

    public AListPresenter(V view) {
        super(view);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getPage() {
        return mPage;
    }

    /**
     * @param isRefresh true reloads from page 1, false asks for the next page
     */
    public void getPageData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
    }

    protected void setDataSource(Observable<List<T>> observable) {
        addRx2Destroy(new RxSubscriber<List<T>>(observable) {
            @Override
            protected void _onNext(List<T> list) {
                loadSuccessful(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                loadFailed();
            }
        });
    }

    /**
     * A refresh replaces the list, a load-more appends to it.
     */
    public void loadSuccessful(List<T> data) {
        if (mView == null) return;
        if (mIsRefresh) {
            mDataList.clear();
            if (data != null) mDataList.addAll(data);
            mView.finishRefresh();
            if (mDataList.isEmpty()) {
                mView.noData();
            } else {
                mView.updateList();
            }
        } else {
            boolean noMore = data == null || data.isEmpty();
            if (noMore) {
                mPage--;
            } else {
                mDataList.addAll(data);
                mView.updateList();
            }
            mView.finishLoadMore(noMore);
        }
    }

    protected void loadFailed() {
        if (mView == null) return;
        if (mIsRefresh) {
            mView.refreshError();
        } else {
            mPage--;
            mView.loadMoreError();
        }
    }
}
