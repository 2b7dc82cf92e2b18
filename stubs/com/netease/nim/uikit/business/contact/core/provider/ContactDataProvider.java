// Stand-in for the NIM UIKit business.contact.core.provider.ContactDataProvider: the rows of the
// asked item types from the IM stand-in: 1 = friends (row type 1), 131074 = class groups (Advanced),
// 131073 = discussion groups (Normal); group rows have type 2.
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactDataProvider {
    public static final int FRIEND = 1;
    public static final int ADVANCED_TEAM = 131074;
    public static final int NORMAL_TEAM = 131073;

    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    public List<AbsContactItem> provide() {
        List<AbsContactItem> items = new ArrayList<>();
        for (int type : itemTypes) {
            if (type == FRIEND) {
                for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                    NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
                    String name = info == null || info.getName() == null ? account : info.getName();
                    items.add(new ContactItem(contact(account, name, IContact.TYPE_FRIEND), IContact.TYPE_FRIEND));
                }
            } else if (type == ADVANCED_TEAM || type == NORMAL_TEAM) {
                TeamTypeEnum teamType = type == ADVANCED_TEAM ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal;
                for (Team team : NIMClient.getService(TeamService.class).queryTeamListByTypeBlock(teamType)) {
                    items.add(new ContactItem(contact(team.getId(), team.getName(), IContact.TYPE_TEAM),
                            IContact.TYPE_TEAM));
                }
            }
        }
        return items;
    }

    private static IContact contact(String id, String name, int type) {
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return name;
            }

            @Override
            public int getContactType() {
                return type;
            }
        };
    }
}
