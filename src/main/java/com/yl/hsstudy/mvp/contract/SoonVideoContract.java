/*
 * Defines the view callbacks and a base presenter for a screen that shows one ContentList item.
 * The presenter keeps two RxManager instances, each created on first use. Work registered through
 * addRx2Stop is released by onStop, and work registered through addRx2Destroy is released by
 * onDestroy. onDestroy also drops the view and context references, after which the toast helpers
 * do nothing.
 */
package com.yl.hsstudy.mvp.contract;

import android.app.Activity;

import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.rx.RxManager;
import com.yl.hsstudy.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

public interface SoonVideoContract {

    interface View {

        public void loadContentDetail(ContentList contentList);

        void toast(String text);

        void toast(int msg);

        void showEmptyView();

        void loadSucceed();


    }

    /**
     * Extends no base class, unlike the other presenters in this package, so all lifecycle
     * bookkeeping lives here.
     */
    public abstract class Presenter<V extends View> {
        protected V mView;
        /**
         * Public and never assigned in this class; onDestroy resets it to null.
         */
        public Activity mContext;

        public Presenter(V view) {
            mView = view;
        }

        private RxManager mRxManager2Stop;//用于管理Rx事件，在 onStop 时清理

        /**
         * The null check recreates the manager on first use, including after onStop has discarded
         * the previous one.
         */
        public void addRx2Stop(RxSubscriber rsObserver) {
            if (mRxManager2Stop == null) {
                mRxManager2Stop = new RxManager();
            }
            mRxManager2Stop.add(rsObserver);
        }

        public void addRx2Stop(Disposable disposable) {
            if (mRxManager2Stop == null) {
                mRxManager2Stop = new RxManager();
            }
            mRxManager2Stop.add(disposable);
        }


        public void onStop() {
            if (mRxManager2Stop != null) {
                mRxManager2Stop.clear();
                // Setting the field to null after clear makes the next addRx2Stop start a fresh
                // manager instead of adding to the cleared one.
                mRxManager2Stop = null;
            }
        }

        private RxManager mRxManager2Destroy;//用于管理Rx事件，在 onDestroy 时清理

        public void addRx2Destroy(RxSubscriber rsObserver) {
            if (mRxManager2Destroy == null) {
                mRxManager2Destroy = new RxManager();
            }
            mRxManager2Destroy.add(rsObserver);
        }

        public void addRx2Destroy(Disposable disposable) {
            if (mRxManager2Destroy == null) {
                mRxManager2Destroy = new RxManager();
            }
            mRxManager2Destroy.add(disposable);
        }


        public void onDestroy() {
            if (mRxManager2Destroy != null) {
                mRxManager2Destroy.clear();
                mRxManager2Destroy = null;
            }
            // After this, both toast helpers skip their call because mView is null.
            mView = null;
            mContext = null;
        }

        /**
         * Creates a manager lazily, like addRx2Destroy; one obtained after onDestroy is cleared
         * only by a later onDestroy.
         */
        public RxManager getRxManager2Destroy() {
            if (mRxManager2Destroy == null) {
                mRxManager2Destroy = new RxManager();
            }
            return mRxManager2Destroy;
        }

        protected void toast(String text) {
            if (mView != null) {
                mView.toast(text);
            }
        }

        protected void toast(int resId) {
            if (mView != null) {
                mView.toast(resId);
            }
        }

    }
}
