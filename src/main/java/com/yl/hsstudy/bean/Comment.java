/*
 * Holds one comment made by the user: the commented item's title, the commenter's name and
 * picture, the comment text and its creation time, all read-only.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A comment of the user on some content.
 */
public class Comment implements Serializable {
    /**
     * Comment id; exposed through getCId.
     */
    private String cId;
    private String title;
    private String name;
    private String content;
    private String create_time;
    private String pic_url;

    public String getCId() {
        return cId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPic_url() {
        return pic_url;
    }
}
