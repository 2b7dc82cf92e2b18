// Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth): the result callback of
// login, share and user-info calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
