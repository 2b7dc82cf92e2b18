// Stand-in for the NIM UIKit api.model.team.TeamChangedObservable: calls its observers (main
// thread) when the IM stand-in fetches the user's groups again; groups gone from the new list are
// reported removed.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> observers = new CopyOnWriteArrayList<>();
    private List<Team> last = new ArrayList<>();

    public TeamChangedObservable() {
        NimServer.get().teamsUpdated.register(teams -> {
            List<Team> removed = new ArrayList<>();
            for (Team old : last) {
                boolean kept = false;
                for (Team team : teams) {
                    kept |= team.getId().equals(old.getId());
                }
                if (!kept) {
                    removed.add(old);
                }
            }
            last = teams;
            for (TeamDataChangedObserver o : observers) {
                o.onUpdateTeams(teams);
                for (Team team : removed) {
                    o.onRemoveTeam(team);
                }
            }
        }, true);
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
