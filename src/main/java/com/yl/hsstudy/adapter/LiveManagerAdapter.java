/*
 * Shows live rooms with a thumbnail, name and status text, and forwards row taps to the base
 * adapter's item click listener.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.LiveRoomInfo;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LiveManagerAdapter extends CommonAdapter<LiveRoomInfo>{

    public LiveManagerAdapter(Context context, int layoutId, List<LiveRoomInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LiveRoomInfo entity, int position) {
        // The icon value is appended to Constant.getBaseUrl() to form the URL that is loaded.
        ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl()+entity.getIcon(),holder.getView(R.id.iv_thumbnail));
        holder.setText(R.id.tv_room_name, entity.getName())
                .setText(R.id.tv_status, entity.getStatus());

        holder.getConvertView().setOnClickListener(v ->{
            // Only the position is passed; the view and holder arguments are null, so listeners
            // cannot rely on them.
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(null,null,position);
            }
        });
    }
}
