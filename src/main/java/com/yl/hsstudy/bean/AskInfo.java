/*
 * Holds one question of an ask room; most fields are read-only, but the like count and the liked
 * flag have setters, which lets the item be changed in place after a like toggles.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A question asked in a lecture's ask room.
 */
public class AskInfo implements Serializable {
    private String id;
    private String name;
    private String content;
    private String ctime;
    private String picUrl;
    /**
     * Number of replies; read-only here.
     */
    private int replyNum;
    /**
     * like_num and hasLikeComment are set apart; changing one does not change the other, so the
     * count and the flag can fall out of step.
     */
    private int like_num;
    private boolean hasLikeComment;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public boolean isHasLikeComment() {
        return hasLikeComment;
    }

    public void setHasLikeComment(boolean hasLikeComment) {
        this.hasLikeComment = hasLikeComment;
    }
}
