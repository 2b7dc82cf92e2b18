/*
 * Binds live-stream cards with a play icon, type label, title and a cover image loaded through
 * Glide with GlideCircleTransform. A non-empty icon string is split by ImageFormat.split, and only
 * its first entry is loaded, with a placeholder if loading fails. An empty icon loads the bundled
 * default image instead.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.LiveInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

/**
 * ViewPager+RecyclerView 直播主页
 */
public class LiveRoomAdapter extends BaseQuickAdapter<LiveInfo, BaseViewHolder> {

    public LiveRoomAdapter(List<LiveInfo> data) {
        super(R.layout.item_live_room3,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfo item) {
        helper.setVisible(R.id.iv_play,true);
        // The type label is the item's type followed by a fixed suffix.
        helper.setText(R.id.tv_live_type,item.getType() + "直播").setText(R.id.tv_title,item.getName());

        String url = null;
        String icon = item.getIcon();
        if (!TextUtils.isEmpty(icon)){
            // Index 0 is read without a check, so ImageFormat.split must return at least one entry
            // for any non-empty icon.
            List<String> iconStr_list = ImageFormat.split(icon);
            url  = iconStr_list.get(0) ;
        }
        if (!TextUtils.isEmpty(icon)) {
            // A new transform and options object is built on every bind. Both branches use the
            // same colour and value and differ only in the source and in whether an error
            // placeholder is set.
            GlideCircleTransform glideCircleTransform  = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 10);
            glideCircleTransform.setExceptCorner(false,false,false,false);
            RequestOptions options = new RequestOptions().error(R.mipmap.placeholder).transforms(glideCircleTransform);
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into((ImageView)helper.getView(R.id.iv_img));
        } else {
            GlideCircleTransform glideCircleTransform  = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 10);
            glideCircleTransform.setExceptCorner(false,false,false,false);
            RequestOptions options = new RequestOptions().transforms(glideCircleTransform);
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.mipmap.default_item_icon)
                    .apply(options)
                    .into((ImageView)helper.getView(R.id.iv_img));
        }
    }

}
