// Stand-in for the NetEase IM SDK (nimlib) team.TeamService: the groups the logged-in user is in,
// as the IM stand-in fetched them at login (or on queryTeamList).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamService {
    public List<Team> queryTeamListByTypeBlock(TeamTypeEnum type) {
        List<Team> list = new ArrayList<>();
        for (Team team : NimServer.get().getTeams()) {
            if (team.getType() == type) {
                list.add(team);
            }
        }
        return list;
    }

    public int queryTeamCountByTypeBlock(TeamTypeEnum type) {
        return queryTeamListByTypeBlock(type).size();
    }

    /** Fetches the user's groups again from the IM server. */
    public InvocationFuture<List<Team>> queryTeamList() {
        return NimServer.get().syncTeams();
    }
}
