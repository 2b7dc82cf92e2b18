// Stand-in for PictureSelector 2.2 (PictureSelectionModel): the options of one gallery pick;
// forResult(requestCode) opens the system picker for images or videos (several when
// maxSelectNum > 1) and the caller reads the answer with PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector mSelector;
    final int mimeType;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }

    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }

    /** Files already chosen; the result holds them followed by the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected = media == null ? new ArrayList<LocalMedia>() : new ArrayList<>(media);
        return this;
    }

    // Options of the full picker UI that the system picker has no use for.
    public PictureSelectionModel imageSpanCount(int count) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }

    public PictureSelectionModel compress(boolean enable) { return this; }

    public void forResult(int requestCode) {
        if (selectionMode == PictureConfig.SINGLE) selected.clear();
        PictureSelector.sPending = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureConfig.TYPE_VIDEO ? "video/*" : mimeType == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
        if (mimeType == PictureConfig.TYPE_ALL) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum - selected.size() > 1);
        mSelector.startActivityForResult(intent, requestCode);
    }
}
