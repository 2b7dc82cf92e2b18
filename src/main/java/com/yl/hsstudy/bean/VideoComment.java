/*
 * Read-only video comment. stars is a String here, unlike the int in TeacherLectures, so numeric
 * use needs parsing.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A comment on a lecture video, with stars.
 */
public class VideoComment implements Serializable {
    private String name;
    private String pic_url;
    private String content;
    /**
     * Stored as the raw text it was filled with.
     */
    private String ctime;
    private String stars;

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStars() {
        return stars;
    }
}
