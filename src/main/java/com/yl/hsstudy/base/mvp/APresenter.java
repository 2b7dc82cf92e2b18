package com.yl.hsstudy.base.mvp;

import android.app.Activity;

import com.yl.hsstudy.rx.RxManager;
import com.yl.hsstudy.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view and its activity, and two lazily created RxManagers, one cleared
 * by onStop and one by onDestroy (the same pattern as SoonVideoContract.Presenter).
 */
public abstract class APresenter<V extends IView> {
    protected V mView;
    /**
     * Set by BaseActivity / BaseFragment right after initMVP().
     */
    public Activity mContext;

    private RxManager mRxManager2Stop;//用于管理Rx事件，在 onStop 时清理
    private RxManager mRxManager2Destroy;//用于管理Rx事件，在 onDestroy 时清理

    public APresenter(V view) {
        mView = view;
    }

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

    public RxManager getRxManager2Destroy() {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        return mRxManager2Destroy;
    }

    /**
     * Clears the stop-scoped subscriptions; the next addRx2Stop builds a new manager.
     */
    public void onStop() {
        if (mRxManager2Stop != null) {
            mRxManager2Stop.clear();
            mRxManager2Stop = null;
        }
    }

    public void onDestroy() {
        onStop();
        if (mRxManager2Destroy != null) {
            mRxManager2Destroy.clear();
            mRxManager2Destroy = null;
        }
        mView = null;
        mContext = null;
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
