/*
 * A Glide transformation that centre-crops to the target size, paints a rounded rectangle of the
 * picture over a solid colour, then repaints the chosen corners square. Its identity in Glide's
 * memory and disk caches comes from one key string built from the colour, the radius and the
 * corner flags.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners with the given radius (dp).
 * The area cut off at the corners is filled with the given colour, so the picture blends with a
 * background of that colour. setExceptCorner keeps chosen corners square.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key, so it cannot clash with keys of other transformation classes.
     */
    private static final String ID = "com.yl.hsstudy.widget.GlideCircleTransform";

    private final int mColor;
    private final float mRadius;
    private boolean mExceptLeftTop;
    private boolean mExceptRightTop;
    private boolean mExceptLeftBottom;
    private boolean mExceptRightBottom;

    public GlideCircleTransform(Context context, int color, float radius) {
        mColor = color;
        // Converts the radius from dp to px once: 8dp at density 3 gives 24px.
        mRadius = radius * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A true corner stays square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mExceptLeftTop = leftTop;
        mExceptRightTop = rightTop;
        mExceptLeftBottom = leftBottom;
        mExceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the corners drawn
        // below line up with the view.
        Bitmap source = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // Taken from Glide's pool; the returned bitmap is handed over to Glide.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Fills the whole bitmap; only the cut-off corners keep this colour after the rounded
        // rectangle is drawn.
        canvas.drawColor(mColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the canvas, so any shape drawn with this
        // paint shows the matching part of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, paint);
        // Square corners are painted over the rounded ones.
        float r = mRadius;
        // Each square is r by r, the size of a rounded corner, so drawing it with the shader paint
        // brings back the picture's own pixels there.
        if (mExceptLeftTop) canvas.drawRect(0, 0, r, r, paint);
        if (mExceptRightTop) canvas.drawRect(w - r, 0, w, r, paint);
        if (mExceptLeftBottom) canvas.drawRect(0, h - r, r, h, paint);
        if (mExceptRightBottom) canvas.drawRect(w - r, h - r, w, h, paint);
        return result;
    }

    /**
     * Rebuilt from the current fields on each call, so two instances with the same settings
     * compare equal and share cache entries.
     */
    private String key() {
        return ID + mColor + "_" + mRadius + mExceptLeftTop + mExceptRightTop + mExceptLeftBottom + mExceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same key as bytes, so a change of colour, radius or corner flags changes the disk
        // cache key.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
