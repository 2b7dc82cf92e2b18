// Stand-in for the NIM UIKit business.contact.core.item.AbsContactItem: a row of a contact list; its
// item type picks the view holder.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    public static final int TYPE_LABEL = -1;

    public abstract int getItemType();
}
