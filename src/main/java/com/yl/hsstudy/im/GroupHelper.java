package com.yl.hsstudy.im;

import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.yl.hsstudy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's IM groups and the grouping of friends on the share screen.
 */
public class GroupHelper {
    private static final String TAG = "GroupHelper";
    private static final GroupHelper INSTANCE = new GroupHelper();

    public static GroupHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 获取所处群组列表: fetches again from the IM service the class groups and discussion groups the
     * user is in (screens listing groups are told through the team observers). A failure is only
     * logged.
     */
    public void getRemoteGroupError() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> teams, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS) {
                    KLog.e(TAG, "获取群组列表失败: code = " + code);
                }
            }
        });
    }

    /**
     * Puts the friends, ordered by name, in one group "我的好友" (sort 0). null gives the group empty.
     */
    public List<Group> grouping(List<NimUserInfo> friends) {
        Group group = new Group("我的好友", R.mipmap.icon_default_man_head, 0);
        if (friends != null) {
            List<NimUserInfo> sorted = new ArrayList<>(friends);
            Collections.sort(sorted, (a, b) -> nameOf(a).compareTo(nameOf(b)));
            group.getFriends().addAll(sorted);
        }
        List<Group> groups = new ArrayList<>();
        groups.add(group);
        return groups;
    }

    private static String nameOf(NimUserInfo info) {
        return info.getName() == null ? info.getAccount() : info.getName();
    }
}
