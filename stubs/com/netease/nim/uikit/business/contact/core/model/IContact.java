// Stand-in for the NIM UIKit business.contact.core.model.IContact: a friend or a group as a
// contact-list row shows it.
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    int TYPE_FRIEND = 1;
    int TYPE_TEAM = 2;

    /** The friend's account or the group's id. */
    String getContactId();

    String getDisplayName();

    int getContactType();
}
