// Stand-in for the NIM UIKit api.UIKitOptions: UI kit switches. @-mentions are off (no input UI
// for them here).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public boolean aitEnable = false;
    public boolean aitTeamMember = false;
    public boolean aitIMRobot = false;
}
