/*
 * Holds one monitor camera with its ids, title, status, category, several URLs and its open
 * periods; most fields have setters, and two derived getters read status and auto. isOn compares
 * status with a fixed text and getOpenTimeStr joins the periods for display.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.List;

/**
 * A monitor camera. status is "正常" (on) or "停用" (off); auto holds the open periods "HH:mm-HH:mm".
 */
public class MonitorItem implements Serializable {
    private String id;
    private String title;
    /**
     * isOn is true only for exactly "正常", so "停用", null or any other text count as off.
     */
    private String status;
    private String category;
    private String url;
    private String play_url;
    private String camera_pic;
    private String camera_url;
    /**
     * Each entry is one period such as "08:00-12:00"; entries are not parsed or checked here.
     */
    private List<String> auto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getCamera_pic() {
        return camera_pic;
    }

    public String getCamera_url() {
        return camera_url;
    }

    public List<String> getAuto() {
        return auto;
    }

    public void setAuto(List<String> auto) {
        this.auto = auto;
    }

    /**
     * On means the status is "正常".
     */
    public boolean isOn() {
        // The literal comes first so a null status gives false instead of throwing.
        return "正常".equals(status);
    }

    /**
     * The open periods joined by "，", or "" when there are none.
     */
    public String getOpenTimeStr() {
        // Joins with a full-width comma: ["08:00-12:00", "14:00-17:00"] gives
        // "08:00-12:00，14:00-17:00", a single entry comes back unchanged, and both null and an
        // empty list give "".
        return auto == null ? "" : TextUtils.join("，", auto);
    }
}
