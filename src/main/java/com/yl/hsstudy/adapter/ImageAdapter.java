/*
 * Shows a grid of picked media, followed by an add tile until a maximum is reached. Image tiles
 * load the media path and offer a delete button and tap-to-preview; the add tile shows a fixed
 * icon. Both delete and add clicks go to the base adapter's item click listener with a null
 * holder, so the host decides what each does.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class ImageAdapter extends CommonAdapter<LocalMedia> {
    /**
     * Default cap of 8 tiles, counting images and the add tile together; setMax changes it but
     * does not refresh the list.
     */
    private int mMax = 8;

    public ImageAdapter(Context context, List<LocalMedia> data) {
        super(context, R.layout.item_image, data);
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type serves both image and add tiles, since both use item_image and differ only
        // in what onBindViewHolder puts into it.
        return 0;
    }

    @Override
    protected void convert(ViewHolder holder, LocalMedia entity, int position) {
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the cap. With a cap of 8, three items give 4
        // tiles, and eight items give 8 tiles with no add tile.
        return mDatas.size() < mMax ? mDatas.size() + 1 : mMax;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < mDatas.size()) {
            LocalMedia media = mDatas.get(position);
            String path = media.getPath();
            ImageManager.getInstance().loadImage(mContext, path, holder.getView(R.id.iv_image));
            holder.setVisible(R.id.iv_delete, true)
                    .setOnClickListener(R.id.iv_delete, view -> {
                        // Removes the entry and redraws the whole list before telling the
                        // listener, which receives the delete view and the removed index.
                        mDatas.remove(position);
                        notifyDataSetChanged();
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(view, null, position);
                    })
                    .setOnClickListener(R.id.iv_image, view -> previewImages(position));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.add_media, holder.getView(R.id.iv_image));
            holder.setVisible(R.id.iv_delete, false)
                    .setOnClickListener(R.id.iv_image, view -> {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(view, null, position);
                    });
        }
    }

    private void previewImages(int index) {
        if (mDatas.size() == 0) return;
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : mDatas) {
            paths.add(media.getPath());
        }
        JumpUtils.gotoPreviewImageActivity(mContext, paths,null, index);
    }

}
