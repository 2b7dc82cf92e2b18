/*
 * Read-only notice record. Every field is a private String with only a getter, so values enter
 * through reflective filling or deserialization and stay null unless they are assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A notice sent to the user.
 */
public class Notice implements Serializable {
    private String id;
    private String content;
    /**
     * create_time and last_time are kept as raw text; nothing here parses, compares or orders
     * them.
     */
    private String create_time;
    private String last_time;
    private String sender_name;
    private String sender_uuid;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSender_uuid() {
        return sender_uuid;
    }
}
