// Stand-in for the NIM UIKit business.contact.core.model.ContactGroupStrategy: which heading group a
// row falls in, and the groups' order and heading text. By default a row goes to the group named by
// the upper-cased first letter of its display name, else to "?" if that group exists, else nowhere.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;

import java.util.HashMap;
import java.util.Map;

public class ContactGroupStrategy {
    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();

    protected final void add(String group, int order, String name) {
        orders.put(group, order);
        names.put(group, name);
    }

    /** Groups "A".."Z" with orders from order on. */
    protected final void addABC(int order) {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c), order++, String.valueOf(c));
        }
    }

    /** The row's group, or null to leave it outside any group. */
    public String belongs(AbsContactItem item) {
        if (!(item instanceof ContactItem)) {
            return null;
        }
        String name = ((ContactItem) item).getContact().getDisplayName();
        String letter = name == null || name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase();
        if (orders.containsKey(letter)) {
            return letter;
        }
        return orders.containsKey("?") ? "?" : null;
    }

    public int getOrder(String group) {
        Integer order = orders.get(group);
        return order == null ? Integer.MAX_VALUE : order;
    }

    public String getName(String group) {
        return names.get(group);
    }
}
