/*
 * Holds one user of a follow, fan or blacklist list: uuid, name, picture and sign are read-only,
 * and the mutual-follow flag has a setter.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A followed user, a fan or a blacklisted user.
 */
public class FollowBean implements Serializable {
    private String uuid;
    private String name;
    private String pic_url;
    private String sign;
    /**
     * True when the follow goes both ways; the setter changes only this object.
     */
    private boolean follow_both;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSign() {
        return sign;
    }

    public boolean isFollow_both() {
        return follow_both;
    }

    public void setFollow_both(boolean follow_both) {
        this.follow_both = follow_both;
    }
}
