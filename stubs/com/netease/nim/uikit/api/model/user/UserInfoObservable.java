// Stand-in for the NIM UIKit api.model.user.UserInfoObservable: calls its observers (main thread)
// when the IM stand-in reports changed profiles.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.NimServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();

    public UserInfoObservable() {
        NimServer.get().userInfoChanged.register(accounts -> {
            for (UserInfoObserver o : observers) {
                o.onUserInfoChanged(accounts);
            }
        }, true);
    }

    public void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
