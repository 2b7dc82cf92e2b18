/*
 * Holds one home page live room: its ids, push and pull URLs, theme, images, host and schedule,
 * plus isInLiveTime, which checks the schedule against the device clock. The times stay strings
 * and are parsed only inside that check.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A live room shown on the home page.
 */
public class HomeLiveRoom implements Serializable {
    private String uuid;
    private String roomid;
    private String cid;
    private String pushurl;
    private String rtmppullurl;
    private String theme;
    private String icon;
    private String userPic;
    private String userName;
    private String start_time;
    private String end_time;
    /**
     * Status code as an int; isInLiveTime does not look at it, so the two can disagree.
     */
    private int status;

    public String getUuid() {
        return uuid;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getCid() {
        return cid;
    }

    public String getPushurl() {
        return pushurl;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }

    public String getTheme() {
        return theme;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True when now lies between start_time and end_time ("yyyy-MM-dd HH:mm:ss"); false when
     * either does not parse.
     */
    public boolean isInLiveTime() {
        // A new formatter per call keeps threads from sharing SimpleDateFormat's internal state;
        // it parses in the device's default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Both ends are inclusive: a start of 10:00:00 and an end of 11:00:00 on one day give
            // true at exactly 10:00:00 and at exactly 11:00:00, and false one millisecond after
            // the end.
            long now = System.currentTimeMillis();
            // parse is lenient by default, so an out-of-range field such as month 13 rolls over
            // instead of failing; a null start_time or end_time makes parse throw.
            return now >= fmt.parse(start_time).getTime() && now <= fmt.parse(end_time).getTime();
        } catch (Exception e) {
            // Any exception, whether from a bad format or a null time, gives false, so a room with
            // unreadable times never counts as live.
            return false;
        }
    }
}
