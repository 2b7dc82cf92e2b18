/*
 * Recommended-user row. Every field is read-only except check, which the UI can toggle through
 * setCheck.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended user to follow.
 */
public class RecommendUser implements Serializable {
    private String uuid;
    private String name;
    private String pic_url;
    private List<String> tagName;
    /**
     * Defaults to false and is the only field with a setter.
     */
    private boolean check;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        // Turns null into an empty string, so callers never receive null here.
        return pic_url == null ? "" : pic_url;
    }

    public List<String> getTagName() {
        return tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
