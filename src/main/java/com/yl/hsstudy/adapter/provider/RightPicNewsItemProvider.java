/*
 * Binds news items that have a picture on the right, under view type 300, after the base class has
 * bound the text. It hides the duration block on every bind. When the path is not empty, it loads
 * the first split URL through Glide with a rounded transform.
 */
package com.yl.hsstudy.adapter.provider;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class RightPicNewsItemProvider extends BaseNewsItemProvider {

    @Override
    protected void setData(BaseViewHolder helper, SchoolNodeContent item) {
        helper.setVisible(R.id.ll_duration, false);
        String imgs = item.getPath();
        if (!TextUtils.isEmpty(imgs)) {
            List<String> imgUrls = ImageFormat.split(imgs);

        GlideCircleTransform circleTransform=new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2),10);
        circleTransform.setExceptCorner(false,false,false,false);
        RequestOptions options=new RequestOptions().transforms(circleTransform);
        // Only the first URL is loaded, even when the path holds several.
        Glide.with(mContext).asBitmap().load(imgUrls.get(0)).apply(options).into((ImageView) helper.getView(R.id.iv_img));
    }
    }
    @Override
    public int viewType() {
        // This must not clash with the other news view types, which are 100, 200 and 400.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }
}
