/*
 * Binds news items that have one central picture, under view type 200, after BaseNewsItemProvider
 * has filled in the shared text fields. It shows the play icon, removes compound drawables from
 * the bottom-right text, and loads the first URL of the path through Glide with a rounded-corner
 * transform.
 */
package com.yl.hsstudy.adapter.provider;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class CenterPicNewsItemProvider extends BaseNewsItemProvider {

    @Override
    protected void setData(BaseViewHolder helper, SchoolNodeContent item) {
        TextView tvImgCount = helper.getView(R.id.tv_bottom_right);
        helper.setVisible(R.id.iv_play, true);

        // Clearing all four drawables means no icon is drawn beside tv_bottom_right in this
        // layout.
        tvImgCount.setCompoundDrawables(null, null, null, null);

        String imgs = item.getPath();
        // With an empty path, iv_img is reset to the default icon.
        if (!TextUtils.isEmpty(imgs)) {
            // Only the first URL of the split list is shown. Any further URLs are ignored.
            List<String> imgUrls = ImageFormat.split(imgs);
            GlideCircleTransform circleTransform = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 10);
            circleTransform.setExceptCorner(false, false, false, false);
            RequestOptions options = new RequestOptions().transforms(circleTransform);
            Glide.with(mContext).asBitmap().load(imgUrls.get(0)).apply(options).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            ImageView imageView = helper.getView(R.id.iv_img);
            // Cancelling any Glide request on the view first stops an earlier pending load from
            // replacing the default icon later.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.default_item_icon);
        }
    }

    /**
     * This must be unique among the providers registered on one adapter. The other news providers
     * use 100, 300 and 400.
     */
    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }
}
