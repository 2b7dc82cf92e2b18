/*
 * Holds one live broadcast application as read-only strings: its theme, its start, end and
 * creation times, and statusResult.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A live broadcast application.
 */
public class ApplyLive implements Serializable {
    private String id;
    private String theme;
    /**
     * Start and end times are plain strings; no parsing or ordering check happens in this class.
     */
    private String start_time;
    private String end_time;
    private String create_time;
    private String statusResult;

    public String getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatusResult() {
        return statusResult;
    }
}
