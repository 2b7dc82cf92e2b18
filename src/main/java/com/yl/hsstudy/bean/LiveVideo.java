/*
 * Holds one recorded live video: its name, the original video URL and a snapshot image URL.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A recorded live video.
 */
public class LiveVideo implements Serializable {
    private String videoName;
    private String origUrl;
    /**
     * The snapshot is a separate URL; nothing derives it from origUrl.
     */
    private String snapshotUrl;

    public String getVideoName() {
        return videoName;
    }

    public String getOrigUrl() {
        return origUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }
}
