// Stand-in for the NetEase IM SDK (nimlib) InvocationFuture: the pending result of an IM request.
// The IM stand-in completes it once; the callback, set before or after, runs on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private RequestCallback<T> mCallback;
    private boolean mDone;
    private int mCode;
    private T mResult;
    private Throwable mError;

    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            mCallback = callback;
            if (!mDone) {
                return;
            }
        }
        deliver();
    }

    /** Completes the request: code 200 is success, anything else a failure (or error if given). */
    public void complete(int code, T result, Throwable error) {
        synchronized (this) {
            if (mDone) {
                return;
            }
            mDone = true;
            mCode = code;
            mResult = result;
            mError = error;
            if (mCallback == null) {
                return;
            }
        }
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> cb = mCallback;
        if (cb == null) {
            return;
        }
        MAIN.post(() -> {
            if (mError != null) {
                cb.onException(mError);
            } else if (mCode == ResponseCode.RES_SUCCESS) {
                cb.onSuccess(mResult);
            } else {
                cb.onFailed(mCode);
            }
        });
    }
}
