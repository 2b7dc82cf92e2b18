package com.netease.nim.yl;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the share screen's contact list: a heading with an icon, and the friends under it.
 * sort orders the groups; ShareFileActivity gives -2 to the discussion-group entry and -1 to the
 * class-group entry, which have no friends under them.
 */
public class Group {
    private final String name;
    private final int icon;
    private final int sort;
    private final List<NimUserInfo> friends = new ArrayList<>();

    public Group(String name, int icon, int sort) {
        this.name = name;
        this.icon = icon;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getSort() {
        return sort;
    }

    public List<NimUserInfo> getFriends() {
        return friends;
    }
}
