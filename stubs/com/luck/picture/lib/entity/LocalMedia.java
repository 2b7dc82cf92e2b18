// Stand-in for PictureSelector 2.2 (entity.LocalMedia): one picked file. This stand-in neither
// compresses nor crops, so for picked files the compressed and cut paths are the file's own path.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path, compressPath, cutPath;
    private int mimeType;

    public LocalMedia() {}

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.compressPath = path;
        this.cutPath = path;
        this.mimeType = mimeType;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public int getMimeType() { return mimeType; }
}
