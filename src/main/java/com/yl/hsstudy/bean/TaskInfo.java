/*
 * Read-only task record. Media arrives either as path text or as a nested VideoInfo, and
 * comment_num is an int that defaults to 0 when unset.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A task sent to a class.
 */
public class TaskInfo implements Serializable {
    private String id;
    private String sender_name;
    private String sender_pic;
    private String ctime;
    private String content;
    /**
     * Held as a single string; this class does not split or parse it.
     */
    private String path;
    private String school_name;
    private int comment_num;
    /**
     * Null unless assigned, and getVideoInfo returns it unchecked, so test for null before calling
     * getOrigUrl.
     */
    private VideoInfo videoInfo;

    public String getId() {
        return id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSender_pic() {
        return sender_pic;
    }

    public String getCtime() {
        return ctime;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getComment_num() {
        return comment_num;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
