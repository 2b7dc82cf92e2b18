// Stand-in for the NetEase IM SDK (nimlib) StatusBarNotificationConfig: how new messages are
// announced; the app stores it (UserPreferences) and hands it to NIMClient.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
