/*
 * Holds the fields of one activity item and exposes them through getters only; no method in the
 * class assigns a field, so each value stays at its Java default (null, 0 or false) unless it is
 * set from outside the class's own code.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * One campus activity item in the activity list.
 */
public class Activities implements Serializable {
    private String id;
    private String title;
    private String icon_path;
    private String authorPic;
    private String authorName;
    private String type;
    /**
     * Like count as an int, so it is 0 when never set.
     */
    private int likeNum;
    private boolean hasLike;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getType() {
        return type;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }
}
