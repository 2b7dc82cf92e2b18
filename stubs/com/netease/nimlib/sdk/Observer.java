// Stand-in for the NetEase IM SDK (nimlib) Observer: a listener the IM stand-in calls on the main
// thread when the state it watches changes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
