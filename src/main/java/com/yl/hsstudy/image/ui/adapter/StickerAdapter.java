/*
 * Binds each add-on to a list item that shows its image, loaded by Glide, with the item's
 * background view hidden.
 */
package com.yl.hsstudy.image.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.image.common.model.Addon;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<Addon, BaseViewHolder> {

    public StickerAdapter(List<Addon> data) {
        super(R.layout.item_bottom_tool, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Addon item) {
        ImageView mEffectImage = helper.getView(R.id.effect_image);
        ImageView mEffectBg = helper.getView(R.id.effect_background);
        // Hidden on every bind, so no recycled item shows the background.
        mEffectBg.setVisibility(View.GONE);
        // The add-on's id is given to Glide as the image source.
        Glide.with(mContext).load(item.getId()).into(mEffectImage);
    }

}
