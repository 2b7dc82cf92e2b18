package com.yl.hsstudy.rx;

import android.text.TextUtils;

import com.yl.hsstudy.App;
import com.yl.hsstudy.base.mvp.IView;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Subscribes itself to the request at construction; the presenter keeps it (it is a Disposable)
 * through addRx2Stop / addRx2Destroy. Subclasses get the unwrapped result in _onNext and a message
 * in _onError: the server's msg, or the code for codes listed in HttpCode, or
 * HttpCode.CODE_30001's code when the network failed. With a view, the view's dialog is dismissed
 * when the request ends.
 */
public abstract class RxSubscriber<T> extends DisposableObserver<T> {
    private IView mView;

    public RxSubscriber(Observable<? extends T> observable) {
        this(observable, null);
    }

    public RxSubscriber(Observable<? extends T> observable, IView view) {
        mView = view;
        observable.subscribe(this);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) mView.dismissDialog();
        String message;
        if (e instanceof RetrofitUtils.ServerException || HttpCode.of(e.getMessage()) != null) {
            // A server answer, or a code already set upstream (Api.observableTransform).
            message = e.getMessage();
        } else if (e instanceof IOException || e instanceof retrofit2.HttpException) {
            message = HttpCode.CODE_30001.getCode();
        } else {
            // Parsing errors, or an error thrown by _onNext itself.
            e.printStackTrace();
            message = TextUtils.isEmpty(e.getMessage()) ? HttpCode.CODE_30001.getCode() : e.getMessage();
        }
        _onError(message);
    }

    @Override
    public void onComplete() {
        if (mView != null) mView.dismissDialog();
    }

    protected abstract void _onNext(T t);

    /**
     * Shows the message as a toast; a known HttpCode shows its text instead of the bare code.
     */
    protected void _onError(String message) {
        HttpCode code = HttpCode.of(message);
        String text = code != null ? code.getMsg() : message;
        if (TextUtils.isEmpty(text)) return;
        if (mView != null) {
            mView.toast(text);
        } else if (App.getInstance() != null) {
            com.yl.hsstudy.utils.T.showShort(App.getInstance(), text);
        }
    }
}
