/*
 * Wraps PictureSelector's builder in preset calls for multiple images, a single image and a single
 * cropped image. Each call shows only images and launches from the given activity with the
 * caller's request code.
 */
package com.yl.hsstudy.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the image picker; the result comes to the activity's onActivityResult under requestCode
 * (read it with PictureSelector.obtainMultipleResult).
 */
public class PictureSelectorUtils {

    /**
     * Several images, up to maxNum, starting from those already selected.
     */
    public static void getImageMultipleOption(Activity activity, List<LocalMedia> selected, int maxNum, int requestCode) {
        // selectionMedia marks the passed images as already checked, so they count toward maxNum;
        // compression is requested for multi-image picks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selected)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Same as above but with no prior selection, so each opening starts empty.
     */
    public static void getImageMultipleOption(Activity activity, int maxNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Single mode with a camera entry and no compression requested.
     */
    public static void getImageSingleOption(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(requestCode);
    }

    /**
     * One image, cropped to the given aspect.
     */
    public static void getImageSingleCropOption(Activity activity, int width, int height, int requestCode) {
        // enableCrop opens the cropper after the pick; withAspectRatio(1, 1) gives a square frame,
        // and (16, 9) a wide one.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(width, height)
                .forResult(requestCode);
    }
}
