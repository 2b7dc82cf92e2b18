// Stand-in for the NIM UIKit api.model.user.IUserInfoProvider: IM profiles, from the cache or
// fetched from the IM stand-in.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;

public interface IUserInfoProvider<T> {
    /** The cached profile, or null when it has not been fetched yet. */
    T getUserInfo(String account);

    /** success with a null result means the account does not exist. */
    void getUserInfoAsync(String account, SimpleCallback<T> callback);
}
