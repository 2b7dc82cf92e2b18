// Stand-in for the NIM UIKit api.model.contact.ContactChangedObservable: calls its observers (main
// thread) when friends are added or deleted in the IM stand-in. The stand-in keeps no IM blacklist
// (the app's blacklist is on its own server), so the blacklist callbacks are never made.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NimServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new CopyOnWriteArrayList<>();

    public ContactChangedObservable() {
        NimServer.get().friendsAdded.register(accounts -> {
            for (ContactChangedObserver o : observers) {
                o.onAddedOrUpdatedFriends(accounts);
            }
        }, true);
        NimServer.get().friendsDeleted.register(accounts -> {
            for (ContactChangedObserver o : observers) {
                o.onDeletedFriends(accounts);
            }
        }, true);
    }

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
