/*
 * Binds news items with three thumbnails, under view type 400, after the base class has bound the
 * text. setData splits the path into URLs, loads the first three into three image views through
 * loadImage, and shows the total number of URLs with a picture suffix.
 */
package com.yl.hsstudy.adapter.provider;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class ThreePicNewsItemProvider extends BaseNewsItemProvider {

    @Override
    protected void setData(BaseViewHolder helper, SchoolNodeContent item) {
        String imgs = item.getPath();
        // The path must hold at least three URLs. With fewer, imgUrls.get throws inside the loop.
        List<String> imgUrls = ImageFormat.split(imgs);
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                loadImage(imgUrls.get(i), helper.getView(R.id.iv_img1));
            } else if (i == 1) {
                loadImage(imgUrls.get(i), helper.getView(R.id.iv_img2));
            } else if (i == 2) {
                loadImage(imgUrls.get(i), helper.getView(R.id.iv_img3));
            }
        }

        // Counts every URL, so a path with five URLs shows 5 even though only three are displayed.
        helper.setText(R.id.tv_img_count, imgUrls.size() + "图");
    }

    @Override
    public int viewType() {
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.item_three_pics_news;
    }

    /**
     * A new transform and new options are built for each image, each with radius 10 and four false
     * corner flags, the same as the other news providers.
     */
    private void loadImage(String imgUrl, ImageView image) {
        GlideCircleTransform circleTransform=new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2),10);
        circleTransform.setExceptCorner(false,false,false,false);
        RequestOptions options=new RequestOptions().transforms(circleTransform);
        Glide.with(mContext).asBitmap().load(imgUrl).apply(options).into(image);
    }
}
