/*
 * Form data for publishing a post: text, title, content type, visibility, picked media, location,
 * class code, display flags and ids, all held through plain getters and setters. type starts at
 * DEFAULT_TYPE, and getType falls back to it whenever the stored value is null or empty.
 * showAddress starts with a preset text value. Every other field stays null until it is set.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddContentParams {
    /**
     * Used both as the initial type and as the fallback in getType.
     */
    private static final String DEFAULT_TYPE = "homePage";
    private String content;
    private String title;
    private String conType;
    private String lookRange;
    /**
     * Local media entries from the picture-selector library; null until setImages is called. The
     * getter returns the stored list itself.
     */
    private List<LocalMedia> images;
    private String address;
    /**
     * Longitude and latitude are kept as strings; nothing here parses or range-checks them.
     */
    private String stLng;
    private String stLat;
    /**
     * Preset text value; it stays unless setShowAddress replaces it.
     */
    private String showAddress = "否";
    private String class_code;
    /**
     * setType may overwrite this with null or an empty string, which getType then hides.
     */
    private String type = DEFAULT_TYPE;
    private String showIndex;

    private String vid;
    private String tagId;

    public String getClass_code() {
        return class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public String getLookRange() {
        return lookRange;
    }

    public void setLookRange(String lookRange) {
        this.lookRange = lookRange;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStLng() {
        return stLng;
    }

    public void setStLng(String stLng) {
        this.stLng = stLng;
    }

    public String getStLat() {
        return stLat;
    }

    public void setStLat(String stLat) {
        this.stLat = stLat;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    /**
     * For example, after setType("") or setType(null) this still returns DEFAULT_TYPE; any
     * non-empty value is returned unchanged.
     */
    public String getType() {
        return TextUtils.isEmpty(type) ? DEFAULT_TYPE : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
