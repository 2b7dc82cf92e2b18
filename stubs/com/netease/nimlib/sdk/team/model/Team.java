// Stand-in for the NetEase IM SDK (nimlib) team.model.Team: a group the user is in.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

public class Team {
    private final String id;
    private final String name;
    private final TeamTypeEnum type;

    public Team(String id, String name, TeamTypeEnum type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TeamTypeEnum getType() {
        return type;
    }
}
