package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the city list: an index title and its city names.
 */
public class City implements Serializable {
    private String title;
    private List<String> lists;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLists() {
        return lists;
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }
}
