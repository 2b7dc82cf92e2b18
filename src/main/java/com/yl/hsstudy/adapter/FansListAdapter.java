/*
 * Binds FollowBean records into item_fans_list rows, and reports taps through BaseQuickAdapter
 * child click callbacks instead of handling them here. Each bind gives the follow button one of
 * two styles based on isFollow_both, shows the name, and loads a round head image or the default
 * icon.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public FansListAdapter(List<FollowBean> data) {
        super(R.layout.item_fans_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        ImageView ivHead = helper.getView(R.id.iv_head);
        boolean followBoth = item.isFollow_both();
        // Registering these ids lets the adapter's child click listener receive taps on the follow
        // area, private, black, head and name views. The listener tells them apart by view id.
        helper.addOnClickListener(R.id.cl_follow).addOnClickListener(R.id.tv_private).addOnClickListener(R.id.tv_black)
                .addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_name);
        // Hidden on every bind so that a progress state left on a recycled row does not carry over
        // to the new item.
        helper.setVisible(R.id.progress_bar, false);

        // Both branches set text, text color and background together, so a reused row always
        // matches the current item's mutual-follow flag. The followed label is gray on a gray
        // stroke, and the follow label is white on red.
        if (followBoth) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
            tvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
        }
        tvName.setText(item.getName());
        String picUrl = item.getPic_url();
        // A non-empty picture path is formatted and loaded as a circle. An empty one falls back to
        // the default item icon.
        if (!TextUtils.isEmpty(picUrl)) {
            picUrl = ImageFormat.formatUrl(picUrl);
            ImageManager.getInstance().loadCircleImage(mContext, picUrl, ivHead);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, ivHead);
        }
    }
}
