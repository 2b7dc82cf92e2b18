/*
 * Renders one like per row: the liker's name, the like time as MM-dd HH:mm and the thumb animation
 * on every row. It also shows a circular avatar loaded from the base URL plus the liker's pic_url,
 * with the default head resource handed to the loader alongside it.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ThumbUp;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ThumbRvAdapter extends CommonAdapter<ThumbUp> {

    public ThumbRvAdapter(Context context, List<ThumbUp> datas) {
        super(context, R.layout.list_cell_thumb, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ThumbUp thumb, int position) {
        holder.setText(R.id.tv_name, thumb.getName());
        holder.setText(R.id.tv_time, DateUtil.str2Str(thumb.getCreate_time(), "MM-dd HH:mm"));
        ImageManager.getInstance().loadGifImage(mContext, R.mipmap.thumb_gif, holder.getView(R.id.iv_gif));
        String pic_url = thumb.getPic_url();
        // pic_url is joined to the base URL with no empty check; icon_default_man_head is passed
        // to loadCircleImage together with the URL.
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pic_url, R.mipmap.icon_default_man_head, holder.getView(R.id.iv_avatar));
    }
}
