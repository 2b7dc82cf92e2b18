/*
 * Read-only student row. roomid and timeid are kept as plain strings, and this class does no
 * lookup with them.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A student in a play room.
 */
public class SimpleStudent implements Serializable {
    private String id;
    private String name;
    /**
     * c_name is a field separate from name. Both are returned unchanged and are null unless
     * assigned.
     */
    private String c_name;
    private String pic_url;
    private String roomid;
    private String timeid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getC_name() {
        return c_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getTimeid() {
        return timeid;
    }
}
