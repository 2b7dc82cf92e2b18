/*
 * Binds HomeLiveRoom items into cards with a cover image, a round anchor picture, theme, status,
 * start time and anchor name.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.HomeLiveRoom;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TDevice;

import java.util.List;

public class HomeLiveRoomAdapter extends BaseQuickAdapter<HomeLiveRoom, BaseViewHolder> {

    public HomeLiveRoomAdapter(List<HomeLiveRoom> data) {
        super(R.layout.item_home_live_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveRoom item) {

        ImageView imageView = helper.getView(R.id.iv);
        // Width is forced to match parent on every bind. Height alternates by layout position for
        // a staggered look: position 2 gets 120dp and position 7 gets 160dp.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int position = helper.getLayoutPosition();
        if ((position % 2) == 0) {
            layoutParams.height = (int) TDevice.dpToPixel(120);
        } else {
            layoutParams.height = (int) TDevice.dpToPixel(160);
        }
        imageView.setLayoutParams(layoutParams);
        String imgUrl = item.getIcon();
        // An empty cover falls back to the default item icon. A non-empty one is formatted by
        // ImageFormat.formatUrl and loaded unclipped.
        if (TextUtils.isEmpty(imgUrl)) {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);
        } else {
            ImageManager.getInstance().loadImage(mContext, ImageFormat.formatUrl(imgUrl), imageView);
        }

        ImageView ivAnchor = helper.getView(R.id.iv_anchor);
        String userPic = item.getUserPic();
        // An empty anchor picture falls back to the round default man head, so the anchor slot
        // always shows a circle.
        if (TextUtils.isEmpty(userPic)) {
            ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_man_head, ivAnchor);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(userPic), ivAnchor);
        }

        // Appending "" turns the status value into text. The start time and anchor name get fixed
        // prefixes before their values.
        helper.setText(R.id.title, item.getTheme())
                .setText(R.id.tv_status, item.getStatus() + "")
                .setText(R.id.tv_live_time, "开播时间:" + item.getStart_time())
                .setText(R.id.tv_name, "主播·" + item.getUserName());

    }
}
