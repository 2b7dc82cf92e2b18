/*
 * Loads images into views through Glide with shared option sets, and also saves bitmaps to the
 * app's save folder, converts them to bytes and clears Glide's caches. Most load methods fall back
 * to a placeholder resource when the source is null, handing Glide a resource id instead of
 * nothing. The shared option objects are built once with the instance and reused by every call.
 * Overloads that take a caller-supplied default image build fresh options each time.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yl.hsstudy.R;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageManager {



    /**
     * The JVM creates INSTANCE on first access to Holder, giving lazy, thread-safe creation
     * without locking.
     */
    public static class Holder {
        public static final ImageManager INSTANCE = new ImageManager();
    }

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return ImageManager.Holder.INSTANCE;
    }


    /**
     * Default options for plain images: an error placeholder, disk caching of the decoded,
     * transformed result only, no cross-fade, and quality 80 when that result is encoded.
     */
    private RequestOptions requestOptions = new RequestOptions() //RequestOptions
            .error(R.mipmap.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .encodeQuality(80);

    /**
     * Circle variant: crops to a circle and shows a default head icon on error.
     */
    private RequestOptions requestCircleOptions = new RequestOptions()
            .error(R.mipmap.icon_default_man_head)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(new CircleCrop());

    /**
     * A null source loads the placeholder resource itself, so it is shown through the normal
     * request path.
     */
    public void loadImage(Context context, Object source, ImageView view) {

        if(source == null){

            Glide.with(context).load(R.mipmap.placeholder).apply(requestOptions).into(view);

        }else{

            Glide.with(context).load(source).apply(requestOptions).into(view);
        }



    }


    /**
     * Loads as a bitmap so GlideCircleTransform works on a decoded bitmap; unlike requestOptions,
     * no disk-cache strategy is set, so Glide's default applies.
     */
    public void loadGlideCircle(Context context, Object source, ImageView view) {

        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(context, ContextCompat.getColor(context, R.color.white_2),30);
        glideCircleTransform.setExceptCorner(false, true, false, true);

        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.placeholder)
                .transforms(glideCircleTransform);


        Glide.with(context).asBitmap().load(source).apply(requestOptions).into(view);

    }

    public void loadGlideCircle(Context context, Object source,int res, ImageView view) {

        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(context, ContextCompat.getColor(context, R.color.white_2),30);
        glideCircleTransform.setExceptCorner(false, true, false, true);

        RequestOptions requestOptions = new RequestOptions()
                .error(res)
                .transforms(glideCircleTransform);


        Glide.with(context).asBitmap().load(source).apply(requestOptions).into(view);

    }

    /**
     *    gif动态图片
     * @param context
     * @param source
     * @param view
     */
    public void loadGifImage(Context context, Object source, ImageView view) {


        // For a null source the static placeholder is loaded; otherwise asGif requests animated
        // decoding with none of the shared options, so no error image is set.
        if(source == null){

            Glide.with(context).load(R.mipmap.placeholder).apply(requestOptions).into(view);

        }else{

            Glide.with(context)
                    .asGif()
                    .load(source)
                    .into(view);


        }



    }


    /**
     * A null source loads defaultImg directly with no options; otherwise defaultImg serves as both
     * placeholder and error image.
     */
    public void loadImage(Context context, Object source, int defaultImg, ImageView view) {
        if(source == null){
            Glide.with(context).load(defaultImg).into(view);
        }else{
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(source).apply(options).into(view);
        }
    }

    public void loadCircleImage(Context context, Object source, ImageView view) {
        if(source == null){
            Glide.with(context).load(R.mipmap.placeholder).apply(requestCircleOptions).into(view);
        }else{
            Glide.with(context).load(source).apply(requestCircleOptions).into(view);
        }
    }

    public void loadCircleImage(Context context, Object source, int defaultImg, ImageView view) {
        if(source == null){
            Glide.with(context).load(defaultImg).apply(requestCircleOptions).into(view);
        }else{
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CircleCrop());
            Glide.with(context).load(source).apply(options).into(view);
        }
    }

    /**
     * Re-encodes the bitmap as PNG, for which the quality 30 is ignored because PNG is lossless,
     * and loads the byte copy. The bitmap is recycled right after the request starts, so the
     * caller must not draw or reuse it afterwards.
     */
    public void loadImage(Context context, Bitmap bitmap, ImageView view) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 30, stream);
        Glide.with(context).load(stream.toByteArray()).apply(requestOptions).into(view);
        bitmap.recycle();
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the view height to keep the image's aspect ratio at the view's content width.
     * Example: a 400 by 300 bitmap in a view 800 wide with no padding gives sy 2.0 and height 600;
     * FIT_XY then stretches the bitmap to exactly that box. The view must already be laid out,
     * since a width of 0 gives height 0.
     */
    public void loadIntoUseFitWidth(Context context, Object imageUrl, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();

                        int imageViewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();

                        float sy = (float) imageViewWidth / imageWidth;
                        android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = Math.round(imageHeight * sy);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    /**
     * Writes the bitmap as full-quality JPEG named bitName in the save folder, then broadcasts a
     * media-scan request so the file shows up in media listings. Returns true only when every step
     * completes; any exception yields false, and the stream is closed either way.
     */
    public boolean saveBitmap(Context context, Bitmap bitmap, String bitName){
        boolean isSuccess = false;
        FileOutputStream fileStream = null;
        try{
            File file = new File(FileLocalUtils.getSaveDir(), bitName);
            fileStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
            fileStream.flush();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            isSuccess = true;
        }catch (Exception e){
            isSuccess = false;
        }finally {
            if(fileStream != null){
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * Static helper returning full-quality JPEG bytes. With needRecycle the bitmap is recycled
     * only after compress has written all bytes to the stream, so the result is unaffected.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 清除缓存
     */

    public void clearMemory(Context context) {
        // A call from a thread Glide rejects throws a RuntimeException, which is only printed
        // here.
        try {
            // This method must be called on the main thread.
            Glide.get(context).clearMemory();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void clearDiskCache(Context context) {
        //清除Glide远程加载的缓存
        try {
            //This method must be called on a background thread.
            Glide.get(context).clearDiskCache();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two clears require opposite threads, so each is run on its own: the disk on a new thread,
     * the memory on the main thread.
     */
    public void cleanAll(Context context){
        new Thread(() -> clearDiskCache(context)).start();
        new Handler(Looper.getMainLooper()).post(() -> clearMemory(context));
    }




}
