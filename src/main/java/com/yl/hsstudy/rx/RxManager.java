package com.yl.hsstudy.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of one scope (a presenter's stop or destroy) so they end together.
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Disposes everything added so far; the manager can take new subscriptions afterwards. */
    public void clear() {
        mDisposables.clear();
    }
}
