/*
 * Holds one school live room: channel id, room id, name, type, icon and the RTMP pull URL, all
 * read-only.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A live room of a school.
 */
public class LiveInfo implements Serializable {
    private String cid;
    private String roomid;
    private String name;
    private String type;
    private String icon;
    /**
     * The pull address of the stream; may be null and is not checked here.
     */
    private String rtmppullurl;

    public String getCid() {
        return cid;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }
}
