/*
 * Video reference made of a name and an origUrl; TaskInfo, TaskComment and TeacherLectures nest
 * it.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A video on the video cloud.
 */
public class VideoInfo implements Serializable {
    private String videoName;
    private String origUrl;

    public String getVideoName() {
        return videoName;
    }

    public String getOrigUrl() {
        return origUrl;
    }
}
