/*
 * Holds the attendance schedule of a school as strings, plus the sign-in point and an allowed
 * distance.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Attendance times of a school; st_lnglat is "lng,lat" of the sign-in place.
 */
public class AttendanceTime implements Serializable {
    private String start_time;
    private String off_time;
    private String am_off_time;
    private String pm_start_time;
    /**
     * One string "lng,lat"; a caller must split it on the comma and parse both halves itself,
     * longitude first.
     */
    private String st_lnglat;
    /**
     * A float, so it is 0 when never set.
     */
    private float distance_limit;

    public String getStart_time() {
        return start_time;
    }

    public String getOff_time() {
        return off_time;
    }

    public String getAm_off_time() {
        return am_off_time;
    }

    public String getPm_start_time() {
        return pm_start_time;
    }

    public String getSt_lnglat() {
        return st_lnglat;
    }

    public float getDistance_limit() {
        return distance_limit;
    }
}
