/*
 * Binds FollowBean items to blacklist rows with a name and a round avatar, through
 * BaseQuickAdapter calling convert for each bound row. Clicks on the cl_black view are not handled
 * here; they go to the adapter's item-child click listener, which the caller sets.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

/**
 * 功能:我的黑名单
 */

public class MyBlackListAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public MyBlackListAdapter(List<FollowBean> data) {
        super(R.layout.item_my_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean item) {
        holder.setText(R.id.tv_name, item.getName());

        String url = item.getPic_url();
        ImageView headImg = holder.getView(R.id.iv_head);
        // A null or empty pic_url falls back to the default head resource, which is still drawn
        // round; otherwise the URL goes through ImageFormat.formatUrl first.
        if (!TextUtils.isEmpty(url)) {
            String formatUrl = ImageFormat.formatUrl(url);
            ImageManager.getInstance().loadCircleImage(mContext, formatUrl, headImg);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_man_head, headImg);
        }

        holder.addOnClickListener(R.id.cl_black);
    }
}
