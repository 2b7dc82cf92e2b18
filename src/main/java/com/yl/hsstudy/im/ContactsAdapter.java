/*
 * Feeds an expandable list from Group objects. A group row shows an icon and a name; for sort 0 or
 * above it also shows the friend count and an unread badge. A child row shows a friend's avatar
 * and name, with the account standing in when the name is null. The group list is kept by
 * reference, not copied. updateUnreadCount stores the new count and triggers the refresh itself.
 */
package com.yl.hsstudy.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.R;

import java.util.List;

/**
 * The share screen's list: a row per group (icon, name, friend count; the unread system-message
 * count on friend groups) and a row per friend (avatar, name). The discussion-group and class-group
 * entries (negative sort) have no rows under them.
 */
public class ContactsAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<Group> mGroups;
    /**
     * One count shared by every group row; only rows with sort 0 or above display it.
     */
    private int mUnreadCount;

    public ContactsAdapter(Context context, List<Group> groups) {
        mContext = context;
        mGroups = groups;
    }

    /**
     * Redraws all rows so the badge shows the new count; a count of 0 or less hides the badge.
     */
    public void updateUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Taken straight from the group's friends list, whatever its sort. The sort value decides
        // only the count text and the badge.
        return mGroups.get(groupPosition).getFriends().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getFriends().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds false, the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Every field is set again below, so nothing from
        // the old group remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_adapter_group, parent, false);
        }
        Group group = mGroups.get(groupPosition);
        ((ImageView) convertView.findViewById(R.id.iv_group_icon)).setImageResource(group.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.getName());
        // Sort 0 or above marks a friends group. For example, sort 0 with 3 friends shows "3", and
        // with mUnreadCount at 2 shows a visible badge "2". Sort -1 shows empty count text and no
        // badge.
        boolean friends = group.getSort() >= 0;
        ((TextView) convertView.findViewById(R.id.tv_group_count))
                .setText(friends ? String.valueOf(group.getFriends().size()) : "");
        TextView unread = convertView.findViewById(R.id.tv_group_unread);
        // The text is set even when the badge is hidden, so a recycled row never keeps an old
        // number.
        unread.setText(String.valueOf(mUnreadCount));
        unread.setVisibility(friends && mUnreadCount > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_adapter_child, parent, false);
        }
        // The avatar is always loaded by account; the label falls back to the account when the
        // name is null.
        NimUserInfo friend = mGroups.get(groupPosition).getFriends().get(childPosition);
        ((HeadImageView) convertView.findViewById(R.id.iv_friend_head)).loadBuddyAvatar(friend.getAccount());
        ((TextView) convertView.findViewById(R.id.tv_friend_name))
                .setText(friend.getName() == null ? friend.getAccount() : friend.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every friend row can be clicked.
        return true;
    }
}
