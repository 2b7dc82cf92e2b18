/*
 * Content item whose descriptive fields are read-only. commentNum and likeNum have setters, so the
 * two counters can be changed in place while everything else stays as it was received.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A content item of a school node.
 */
public class SchoolNodeContent implements Serializable {
    private String id;
    private String title;
    /**
     * type and path are raw strings; nothing here ties type values to path formats.
     */
    private String type;
    private String path;
    private String authorName;
    private String operate_time;
    /**
     * commentNum is an int that defaults to 0, but likeNum is a String. Updating the first is
     * plain arithmetic; updating the second needs parsing and conversion back to text.
     */
    private int commentNum;
    private String likeNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
