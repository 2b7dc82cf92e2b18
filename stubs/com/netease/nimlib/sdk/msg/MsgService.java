// Stand-in for the NetEase IM SDK (nimlib) msg.MsgService: sends messages into the IM stand-in's
// memory, reads a session's history, clears the history.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgService {
    /** resend is accepted for the signature; every send stores the message once. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimServer.get().sendMessage(message);
    }

    public List<IMMessage> queryMessageList(String sessionId, SessionTypeEnum type) {
        return NimServer.get().queryMessages(sessionId, type);
    }

    /** clearRecent is accepted for the signature: all of the user's history is removed. */
    public void clearMsgDatabase(boolean clearRecent) {
        NimServer.get().clearMessages();
    }
}
