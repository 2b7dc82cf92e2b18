// Stand-in for PictureSelector 2.2 (com.luck.picture.lib.PictureSelector): create(...)
// .openGallery(type)...forResult(code) launches the system image/video picker;
// obtainMultipleResult(data) turns its answer into LocalMedia with file paths (content the
// provider gives no file path for is copied into the picker's cache folder).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static PictureSelectionModel sPending;
    static Context sAppContext;
    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
        else mActivity.startActivityForResult(intent, requestCode);
    }

    /** The picked files: those passed to selectionMedia, then the new ones, up to maxSelectNum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads the picked list from the result Intent, this stub takes
        // the earlier files and the limit from sPending, left by the last forResult call, so any
        // data Intent is merged with that call's selection.
        PictureSelectionModel model = sPending;
        List<LocalMedia> result = new ArrayList<>(model != null ? model.selected : new ArrayList<LocalMedia>());
        int max = model != null ? model.maxSelectNum : Integer.MAX_VALUE;
        // With ofAll every picked file is marked as an image here, while the library gives each
        // file its own type.
        int type = model != null && model.mimeType != PictureConfig.TYPE_ALL ? model.mimeType : PictureConfig.TYPE_IMAGE;
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            String path = toPath(uri);
            if (path == null) continue;
            boolean dup = false;
            for (LocalMedia m : result) dup |= path.equals(m.getPath());
            if (!dup) result.add(new LocalMedia(path, type));
        }
        return result;
    }

    private static String toPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (sAppContext == null) return null;
        try (Cursor c = sAppContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).exists()) return c.getString(0);
        } catch (Exception ignored) {
            // no file path column: copy the content below
        }
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
