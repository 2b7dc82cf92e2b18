// Stand-in for the NetEase IM SDK (nimlib) msg.MsgServiceObserve: observers of incoming messages and
// custom notifications addressed to the logged-in user.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimServer.get().customNotifications.register(observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimServer.get().receivedMessages.register(observer, register);
    }
}
