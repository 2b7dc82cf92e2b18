/*
 * Binds each filter effect to a list item that previews one shared source bitmap through that
 * effect's GPU filter, labelled with the effect's title.
 */
package com.yl.hsstudy.image.ui.adapter;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.image.common.effect.FilterEffect;
import com.yl.hsstudy.image.common.util.GPUImageFilterTools;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterAdapter extends BaseQuickAdapter<FilterEffect, BaseViewHolder> {

    private Bitmap mBitmap;

    public FilterAdapter(List<FilterEffect> data,Bitmap bitmap) {
        super(R.layout.item_filter, data);
        mBitmap = bitmap;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterEffect item) {
        GPUImageView mSmallImage = helper.getView(R.id.small_filter);
        TextView tvTitle = helper.getView(R.id.tv_image_type);
        tvTitle.setText(item.getTitle());
        // Items are recycled, so the image left by an earlier bind is deleted before the shared
        // bitmap is set again.
        mSmallImage.getGPUImage().deleteImage();
        mSmallImage.setImage(mBitmap);
        // A new filter is created from the effect's type on every bind.
        mSmallImage.setFilter(GPUImageFilterTools.createFilterForType(mContext,item.getType()));
    }
}
