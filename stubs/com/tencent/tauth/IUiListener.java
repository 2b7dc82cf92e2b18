// Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth): the result callback of
// login, share and user-info calls. QQ is not available here, so stand-ins only call onError/onCancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
