/*
 * Glide image target that shows a loaded bitmap and then resizes the ImageView's height so the
 * image keeps its aspect ratio at half the view's current width.
 */
package com.yl.hsstudy.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;

    }

    @Override
    protected void setResource(Bitmap resource) {
        //Glide默认是直接显示图片的。
        //这里我们自己修改这个方法使得它根据图片尺寸动态的改变显示的图片大小
        if (resource == null) return;
        view.setImageBitmap(resource);
        int sWidth = resource.getWidth();
        int sHeight = resource.getHeight();
        // The two 0.1 factors cancel, so scale = (view width / 2) / bitmap width; for example, a
        // view 600 wide and a 300x400 bitmap give scale 1 and height 400. A view with width 0 gets
        // height 0.
        double sWidthSum = (target.getWidth()/2) * 0.1;
        double sWidthSumx = sWidth * 0.1;
        float scale = (float) sWidthSum / (float) sWidthSumx;
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = (int)(sHeight * scale);
        target.setLayoutParams(params);
    }
}
