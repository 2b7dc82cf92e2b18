// Stand-in for the NetEase IM SDK (nimlib) RequestCallback: the outcome of an IM request,
// delivered on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
