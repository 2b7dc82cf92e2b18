// Stand-in for PictureSelector 2.2 (config.PictureMimeType): which media the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofAll() { return PictureConfig.TYPE_ALL; }

    public static int ofImage() { return PictureConfig.TYPE_IMAGE; }

    public static int ofVideo() { return PictureConfig.TYPE_VIDEO; }
}
