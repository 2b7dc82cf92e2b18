// Stand-in for the NetEase IM SDK (nimlib) msg.SystemMessageObserver: observers of the unread
// system-message count (friend and group requests). The stand-in adds friends directly, so it
// keeps no system messages and only announces 0 when the user logs in or out.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;

public class SystemMessageObserver {
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        NimServer.get().unreadSystemMessages.register(observer, register);
    }
}
