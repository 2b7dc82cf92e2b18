/*
 * Read-only lecture record. teacher_name, teacher_uuid and teacher_pic describe the teacher,
 * icon_path and the nested VideoInfo hold the media, and stars is an int.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A famous teacher's lecture video.
 */
public class TeacherLectures implements Serializable {
    private String id;
    private String title;
    private String teacher_name;
    private String teacher_uuid;
    private String teacher_pic;
    private String ctime;
    private String icon_path;
    /**
     * An int that defaults to 0, whereas VideoComment keeps stars as a String, so convert before
     * comparing the two.
     */
    private int stars;
    /**
     * Null unless assigned, and getVideoInfo returns it unchecked.
     */
    private VideoInfo videoInfo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_uuid() {
        return teacher_uuid;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public String getCtime() {
        return ctime;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public int getStars() {
        return stars;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
