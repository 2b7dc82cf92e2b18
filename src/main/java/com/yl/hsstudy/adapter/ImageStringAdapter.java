/*
 * Shows a list of image URLs, each in a view whose root is the image itself; tapping one opens the
 * preview screen over the whole list, starting at the tapped position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ImageStringAdapter extends CommonAdapter<String> {
    public ImageStringAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_string_image, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final String entity, final int position) {
        // The cast needs item_string_image's root view to be an ImageView.
        ImageView image = (ImageView) holder.getConvertView();
        ImageManager.getInstance().loadImage(mContext, entity, image);
        image.setOnClickListener(v -> JumpUtils.gotoPreviewImageActivity(mContext, mDatas,null, position));
    }
}
