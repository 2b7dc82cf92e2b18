// Stand-in for the NetEase IM SDK (nimlib) mixpush.MixPushService: the offline push switch. There is
// no push provider here; the switch is only remembered.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

public class MixPushService {
    public InvocationFuture<Void> enable(boolean enable) {
        return NimServer.get().enablePush(enable);
    }
}
