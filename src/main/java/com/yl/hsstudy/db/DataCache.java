/*
 * A plain entity for one DATA_CACHE row: id, user, tag and JSON text, each with a getter and a
 * setter and no validation.
 */
package com.yl.hsstudy.db;

/**
 * One cached JSON answer (table DATA_CACHE): the user it belongs to, the tag naming the request,
 * and the JSON text.
 */
public class DataCache {

    private Long id;
    private String user;
    private String tag;
    private String json;

    /**
     * Sets every column, id included.
     */
    public DataCache(Long id, String user, String tag, String json) {
        this.id = id;
        this.user = user;
        this.tag = tag;
        this.json = json;
    }

    /**
     * Leaves id null, for an entry that has no row id yet.
     */
    public DataCache(String user, String tag, String json) {
        this.user = user;
        this.tag = tag;
        this.json = json;
    }

    public DataCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
