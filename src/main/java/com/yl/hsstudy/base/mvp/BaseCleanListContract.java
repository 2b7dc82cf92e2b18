package com.yl.hsstudy.base.mvp;

/**
 * Contract of the list screens whose presenter owns a BaseQuickAdapter (BaseCleanListActivity,
 * BaseCleanListFragment, presenter BaseQuickAdapterPresenter): the view ends the refresh and
 * load-more states.
 */
public interface BaseCleanListContract {

    interface View extends IView {
        /**
         * A page came back and is in the adapter.
         */
        void loadSucceed(boolean isRefresh);

        /**
         * The page came back shorter than a full page: nothing more to load.
         */
        void noMoreData(boolean isRefresh);

        void refreshError();

        void loadMoreError();
    }
}
