package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A video file on the device.
 */
public class LocalVideo implements Serializable {
    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
