// Stand-in for the NIM UIKit business.ait.AitManager: collects the group members @-mentioned while
// typing a message. The stand-in has no @-picker, so nobody is ever mentioned.
package com.netease.nim.uikit.business.ait;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AitManager {
    private final List<String> aitTeamMembers = new ArrayList<>();

    public AitManager(Context context, String teamId, boolean robotEnable) {
    }

    public List<String> getAitTeamMember() {
        return new ArrayList<>(aitTeamMembers);
    }
}
