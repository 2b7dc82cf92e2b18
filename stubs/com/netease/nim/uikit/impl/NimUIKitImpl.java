// Stand-in for the NIM UIKit impl.NimUIKitImpl: the kit's options and providers. No custom push
// content is set and online state is not tracked.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;

public class NimUIKitImpl {
    private static final UIKitOptions OPTIONS = new UIKitOptions();
    private static OnlineStateChangeObservable onlineStateChangeObservable;
    private static CustomPushContentProvider customPushContentProvider;

    public static UIKitOptions getOptions() {
        return OPTIONS;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static boolean enableOnlineState() {
        return false;
    }

    public static synchronized OnlineStateChangeObservable getOnlineStateChangeObservable() {
        if (onlineStateChangeObservable == null) {
            onlineStateChangeObservable = new OnlineStateChangeObservable();
        }
        return onlineStateChangeObservable;
    }
}
