/*
 * Holds one comment on content with the commenter's uuid, name and picture, the text, the creation
 * time and its reply count; no method here changes a field.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A comment on content, with its reply count.
 */
public class CommentInfo implements Serializable {
    private String id;
    /**
     * The commenter's uuid, kept apart from id.
     */
    private String uuid;
    private String name;
    private String content;
    private String create_time;
    private String picUrl;
    /**
     * An int count, so it is 0 when never set.
     */
    private int replyNum;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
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

    public String getPicUrl() {
        return picUrl;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
