package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A video of a content item and its snapshot.
 */
public class VideoPath implements Serializable {
    private String playUrl;
    private String snapshotUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }
}
