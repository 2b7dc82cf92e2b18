/*
 * Holds one group of cameras: its name, a URL and the list of MonitorItem cameras in it.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of cameras.
 */
public class MonitorCategory implements Serializable {
    private String name;
    private String url;
    /**
     * May be null for an empty group; no default list is made here.
     */
    private List<MonitorItem> cameras;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<MonitorItem> getCameras() {
        return cameras;
    }
}
