/*
 * Read-only task reply. A reply can carry text in path and a video in video_path, and either may
 * be null.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A reply to a task, with pictures or a video.
 */
public class TaskComment implements Serializable {
    private String content;
    private String create_time;
    private String operator_name;
    private String operator_pic;
    /**
     * Returned as raw text; nothing here converts it to a boolean.
     */
    private String allow_transmit;
    private String path;
    /**
     * Despite its name, this holds a VideoInfo object, not a path string; read the URL through
     * getOrigUrl after a null check.
     */
    private VideoInfo video_path;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getOperator_pic() {
        return operator_pic;
    }

    public String getAllow_transmit() {
        return allow_transmit;
    }

    public String getPath() {
        return path;
    }

    public VideoInfo getVideo_path() {
        return video_path;
    }
}
