/*
 * Holds one live room the user manages: along with the ids, name and icon it carries both the push
 * URL for sending the stream and the pull URL for playing it, and a status string.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A live room managed by the user.
 */
public class LiveRoomInfo implements Serializable {
    private String cid;
    private String roomid;
    private String name;
    private String icon;
    /**
     * Status is a String here, while HomeLiveRoom keeps its status as an int; the two are not
     * interchangeable.
     */
    private String status;
    private String pushurl;
    private String rtmppullurl;
    /**
     * man_code is only returned as read; nothing here uses it.
     */
    private String man_code;

    public String getCid() {
        return cid;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }

    public String getPushurl() {
        return pushurl;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }

    public String getMan_code() {
        return man_code;
    }
}
