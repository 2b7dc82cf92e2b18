/*
 * Read-only record of a play room period. All six fields are strings exposed only through getters,
 * and start_time and end_time stay unparsed text.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A play room (activity room) open period.
 */
public class PlayRoom implements Serializable {
    private String timeid;
    private String room_name;
    private String ctime;
    private String start_time;
    private String end_time;
    private String icon;

    public String getTimeid() {
        return timeid;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Returns null when unset, unlike RecommendUser.getPic_url and School.getIcon, which fall back
     * to an empty string.
     */
    public String getIcon() {
        return icon;
    }
}
