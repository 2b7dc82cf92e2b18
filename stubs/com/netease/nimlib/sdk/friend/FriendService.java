// Stand-in for the NetEase IM SDK (nimlib) friend.FriendService: the logged-in user's friends,
// kept in the IM stand-in's memory. Adding is mutual and needs no confirmation.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

import java.util.List;

public class FriendService {
    public List<String> getFriendAccounts() {
        return NimServer.get().getFriendAccounts();
    }

    public boolean isMyFriend(String account) {
        return NimServer.get().getFriendAccounts().contains(account);
    }

    public InvocationFuture<Void> addFriend(String account) {
        return NimServer.get().setFriend(account, true);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        return NimServer.get().setFriend(account, false);
    }
}
