/*
 * Implements Matisse's image-loading interface with Glide. Thumbnail methods load a square of the
 * requested size, cropped to fill and shown over the given placeholder. Full-image methods load at
 * the given width and height with high priority, fitted inside the view and without a placeholder.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 *      基于 Glide 的 ImageEngine接口实现
 */

public class GlideEngine implements ImageEngine {



    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {



        // override makes Glide decode at resize by resize pixels instead of the view's size, and
        // centerCrop fills that square.
        RequestOptions options = new RequestOptions();


        options.placeholder(placeholder)    //占位符
                .override(resize, resize)
                .centerCrop();


        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);



    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {


        // Same request as loadThumbnail; a plain load is used rather than asGif.
        RequestOptions options = new RequestOptions();

        options.placeholder(placeholder)
             .override(resize, resize)
             .centerCrop();

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);

    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {



        // fitCenter keeps the whole image visible within resizeX by resizeY, and HIGH priority
        // moves this request ahead of normal-priority ones such as thumbnails.
        RequestOptions options = new RequestOptions();

        options.override(resizeX, resizeY)
               .priority(Priority.HIGH)
               .fitCenter();


        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }






    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {




        RequestOptions requestOptions = new RequestOptions();

        requestOptions.override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();


        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);



    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

}
