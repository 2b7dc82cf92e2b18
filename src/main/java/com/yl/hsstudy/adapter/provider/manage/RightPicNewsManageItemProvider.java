/*
 * Binds the view-type-300 article row, which pairs text with a single picture on a layout that
 * also has a duration block. setData hides that block. It then loads the first entry of the item's
 * split path with the rounded transform, or, for an empty path, cancels any pending load and shows
 * the default icon.
 */
package com.yl.hsstudy.adapter.provider.manage;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class RightPicNewsManageItemProvider extends BaseNewsMangeItemProvider {
    @Override
    protected void setData(BaseViewHolder helper, ContentList data) {
        // Hidden on every bind, so a recycled holder never shows the duration block for this type.
        helper.setVisible(R.id.ll_duration,false);
        String path = data.getPath();
        // Only the first entry of the split path is shown. With an empty path the image view is
        // reset to the default icon so it does not keep its previous content.
        if(!TextUtils.isEmpty(path)){
            List<String> strings = ImageFormat.split(path);

            GlideCircleTransform transform = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 10.0F);
            transform.setExceptCorner(false, false, false, false);
            RequestOptions options = new RequestOptions()
                    .transforms(transform);

            Glide.with(mContext)
                    .asBitmap()
                    .load(strings.get(0))
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_img));
        } else {
            ImageView imageView = helper.getView(R.id.iv_img);
            // Without clear, an image request still in flight for this view could finish after the
            // default icon is set.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.default_item_icon);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }


    @Override
    public int viewType() {
        return 300;
    }

}
