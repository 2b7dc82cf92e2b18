/*
 * Binds RecommendUser rows with a name, an avatar and a follow button whose text, color and
 * background depend on isCheck. The follow button's container is registered as a child click
 * through BaseQuickAdapter. Acting on the click is left to the adapter's item-child click
 * listener, and a row shows a changed state only when it is bound again.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

/**
 * 全部关注
 */

public class AllFollowAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {
    private List<RecommendUser> mDatas;

    public AllFollowAdapter(List<RecommendUser> list) {
        super(R.layout.item_allfollow, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUser item) {
        TextView itemView = helper.getView(R.id.tv_follow);
        ImageView ivHead = helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name, item.getName());
        boolean isFollow = item.isCheck();
        // Registers cl_follow so that its clicks go to the adapter's item-child click listener
        // with this position.
        helper.addOnClickListener(R.id.cl_follow);
        // An empty pic_url skips the load and shows the default icon in ivHead.
        if (!TextUtils.isEmpty(item.getPic_url())) {
            // Only remote URLs pass through ImageFormat.formatUrl before they are loaded as a
            // circle image.
            String pic_url = ImageFormat.formatUrl(item.getPic_url());
            ImageManager.getInstance().loadCircleImage(mContext, pic_url, ivHead);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, ivHead);
        }
        // true means the user is already followed (gray text, gray outline); false shows the red
        // follow button. Both branches set all three properties, so recycled rows never mix
        // styles.
        if (isFollow) {
            itemView.setText("已关注");
            itemView.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            itemView.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
        } else {
            itemView.setText("关注");
            itemView.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
            itemView.setBackgroundResource(R.drawable.shape_rectangle_red);
        }
    }


}
