/*
 * Read-only like entry: name, pic_url and create_time are raw strings returned as they are, null
 * unless assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A user who liked some content.
 */
public class ThumbUp implements Serializable {
    private String name;
    private String pic_url;
    private String create_time;

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
