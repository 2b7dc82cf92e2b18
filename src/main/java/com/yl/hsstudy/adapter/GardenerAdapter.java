/*
 * Binds Gardener records into item_gardener rows that show an avatar, loaded from the base URL
 * plus pic, and a title.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Gardener;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GardenerAdapter extends CommonAdapter<Gardener> {

    public GardenerAdapter(Context mContext, List<Gardener> mDatas) {
        super(mContext, R.layout.item_gardener, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Gardener item, int position) {
        ImageManager.getInstance().loadImage(mContext,Constant.getBaseUrl()+item.getPic(),holder.getView(R.id.iv_avatar));
        // position1 is the gardener's own position text, not the adapter position. When it is
        // present the title becomes "position---name"; otherwise it is just the name.
        String position1=item.getPosition();
        if(TextUtils.isEmpty(position1)){
            holder.setText(R.id.tv_title,item.getName());
        }else {
            holder.setText(R.id.tv_title,position1+"---"+item.getName());
        }

    }
}
