// Stand-in for the NIM UIKit api.model.main.LoginSyncDataStatusObserver: whether the data of the
// current login (profile, groups) is in. An observer added before that is called once when it
// arrives, then dropped.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();
    private final List<Observer<Void>> waiting = new CopyOnWriteArrayList<>();

    private LoginSyncDataStatusObserver() {
        NimServer.get().loginSynced.register(v -> {
            for (Observer<Void> o : waiting) {
                waiting.remove(o);
                o.onEvent(null);
            }
        }, true);
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /** Returns true when the sync is already done (the observer is then not kept). */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (NimServer.get().isSynced()) {
            return true;
        }
        if (!waiting.contains(observer)) {
            waiting.add(observer);
        }
        return false;
    }
}
