/*
 * Binds RecommendUser records into item_follow_head rows showing the name, the tags joined by
 * commas, and a round avatar. The avatar comes from the base URL plus pic_url, or is the default
 * icon. Only the btn_add view forwards taps to the item click listener, with the bound holder and
 * position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FollowHeadAdapter extends CommonAdapter<RecommendUser> {

    /**
     * A scratch buffer shared across binds. Convert builds it, shows it and resets it to empty, so
     * it must be cleared before the next row is bound or tags would pile up.
     */
    private String tagName = "";

    public FollowHeadAdapter(Context mContext, List<RecommendUser> mDatas) {
        super(mContext, R.layout.item_follow_head, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, RecommendUser item, final int position) {

        holder.setText(R.id.name, item.getName());
        // Joins tags with commas and no spaces, so ["a", "b", "c"] gives "a,b,c". An empty list
        // leaves the text empty.
        if (item.getTagName().size() != 0) {
            for (int i = 0; i < item.getTagName().size(); i++) {
                if (i == 0) {
                    tagName += item.getTagName().get(i);
                } else {
                    tagName += "," + item.getTagName().get(i);
                }
            }
        }
        holder.setText(R.id.tagName, tagName);
        tagName = "";

        ImageView imageView = holder.getView(R.id.iv_avatar);
        // A non-empty pic_url is appended to the base URL and loaded as a circle. Otherwise the
        // default item icon is shown.
        if (!item.getPic_url().isEmpty()) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + item.getPic_url(), imageView);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);
        }

        holder.setOnClickListener(R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });

    }
}
