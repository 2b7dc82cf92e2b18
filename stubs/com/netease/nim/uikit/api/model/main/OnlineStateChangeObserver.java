// Stand-in for the NIM UIKit api.model.main.OnlineStateChangeObserver: told which accounts' online
// state changed.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
