// Stand-in for MediaLoader 1.2 (com.jiajunhui.xapp.medialoader.MediaLoader): queries the
// MediaStore's images (newest first) on a background thread, groups them by bucket, and hands
// the PhotoResult to the callback on the main thread.
package com.jiajunhui.xapp.medialoader;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {
    private static final MediaLoader INSTANCE = new MediaLoader();

    public static MediaLoader getLoader() {
        return INSTANCE;
    }

    public void loadPhotos(FragmentActivity activity, final OnPhotoLoaderCallBack callBack) {
        final Context context = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final PhotoResult result = query(context);
            main.post(() -> callBack.onResult(result));
        }, "MediaLoader").start();
    }

    static PhotoResult query(Context context) {
        List<PhotoItem> items = new ArrayList<>();
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                PhotoItem item = new PhotoItem(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4));
                items.add(item);
                String bucketId = c.getString(5);
                PhotoFolder folder = folders.get(bucketId);
                if (folder == null) folders.put(bucketId, folder = new PhotoFolder(bucketId, c.getString(6)));
                folder.addItem(item);
            }
        }
        return new PhotoResult(new ArrayList<>(folders.values()), items);
    }
}
