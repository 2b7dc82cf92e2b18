package com.yl.hsstudy.image.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Decodes a photo off the main thread, sampled down so that its longer side stays near a limit,
 * and hands the bitmap to the callback on the main thread. A photo that cannot be read is logged
 * and the callback is not called.
 */
public class ImageUtils {
    /** Longer side of the photo that is edited. */
    private static final int MAX_SIDE = 1280;
    /** Longer side of the filter thumbnails. */
    private static final int SMALL_SIDE = 200;

    public interface LoadImageCallback {
        void callback(Bitmap bitmap);
    }

    public static void asyncLoadImage(Context context, Uri uri, LoadImageCallback callback) {
        asyncLoad(context, uri, MAX_SIDE, callback);
    }

    public static void asyncLoadSmallImage(Context context, Uri uri, LoadImageCallback callback) {
        asyncLoad(context, uri, SMALL_SIDE, callback);
    }

    private static void asyncLoad(Context context, Uri uri, int maxSide, LoadImageCallback callback) {
        Context app = context.getApplicationContext();
        Observable.fromCallable(() -> decode(app, uri, maxSide))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::callback, Throwable::printStackTrace);
    }

    private static Bitmap decode(Context context, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = open(context, uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
