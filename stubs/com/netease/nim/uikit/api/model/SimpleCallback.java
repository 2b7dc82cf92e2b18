// Stand-in for the NIM UIKit api.model.SimpleCallback: a request's outcome in one call (success,
// result, response code), on the main thread.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
