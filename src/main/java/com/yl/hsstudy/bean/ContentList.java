/*
 * Holds one content item for lists and detail pages: identity, text, media paths and author fields
 * are read-only, while the like count and the liked, collected and follow-author flags have
 * setters so an item can reflect a toggle in place. Only getIcon_path and getAuthorPic turn null
 * into an empty string; every other getter returns its field as it is, null included.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * One content item (news, video, images) in content lists and detail pages.
 */
public class ContentList implements Serializable {
    private String id;
    /**
     * vid is a separate field from id and from video_path.
     */
    private String vid;
    private String title;
    private String contents;
    private String path;
    private String type;
    private String status;
    private String authorName;
    private String operate_time;
    private String icon_path;
    private String authorPic;
    private String operate_user_id;
    private String show_address;
    private String address;
    /**
     * The comment count is a String, unlike likeNum, which is an int; a caller that adds to it
     * must parse it first.
     */
    private String commentNum;
    /**
     * Nested VideoInfo object; may be null, and its getter does not guard it.
     */
    private VideoInfo video_path;
    private int likeNum;
    private boolean hasLike;
    private boolean hasCollect;
    private boolean followAuthor;

    public String getId() {
        return id;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getOperate_time() {
        return operate_time;
    }

    /**
     * Null becomes "", so callers can pass the result on without a null check; an empty path and a
     * missing one both come back as "" and cannot be told apart.
     */
    public String getIcon_path() {
        return icon_path == null ? "" : icon_path;
    }

    /**
     * Same null-to-empty rule as getIcon_path.
     */
    public String getAuthorPic() {
        return authorPic == null ? "" : authorPic;
    }

    public String getOperate_user_id() {
        return operate_user_id;
    }

    public String getShow_address() {
        return show_address;
    }

    public String getAddress() {
        return address;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public VideoInfo getVideo_path() {
        return video_path;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * likeNum and hasLike are set apart; changing one does not change the other, so a like toggle
     * must update both to keep them in step.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public boolean isFollowAuthor() {
        return followAuthor;
    }

    /**
     * Changes only this item; other items by the same author keep their own followAuthor flag.
     */
    public void setFollowAuthor(boolean followAuthor) {
        this.followAuthor = followAuthor;
    }
}
