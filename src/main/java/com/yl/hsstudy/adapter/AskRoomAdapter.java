/*
 * Fills one row of a question list from an AskInfo: author, text, reply count, short creation
 * time, circular avatar and a like icon with its count. Clicks on the reply label, like icon and
 * like count are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.AskInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

public class AskRoomAdapter extends BaseQuickAdapter<AskInfo, BaseViewHolder> {

    public AskRoomAdapter(List<AskInfo> data) {
        super(R.layout.item_ask_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskInfo item) {
        int replyNum = item.getReplyNum();
        String ctime = item.getCtime();
        // An absent ctime reaches TimeUtils.getShortTime as "" rather than null.
        if (TextUtils.isEmpty(ctime)) {
            ctime = "";
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_reply, "回复（" + replyNum + "）")
                .setText(R.id.tv_time, TimeUtils.getShortTime(ctime));
        String url = item.getPicUrl();
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // An empty avatar URL shows the built-in circle placeholder; otherwise
        // ImageFormat.formatUrl completes the URL before the image is loaded as a circle.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_circle_default);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(url), imageView);
        }

        helper.addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.iv_like)
                .addOnClickListener(R.id.tv_like_count);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);

        tvLikeCount.setText(String.valueOf(item.getLike_num()));

        // The filled like icon shows when isHasLikeComment is true and the outline icon otherwise.
        // The count is shown as stored and is not adjusted here.
        if (item.isHasLikeComment()) {
            ivLike.setImageResource(R.mipmap.common_like);
        } else {
            ivLike.setImageResource(R.mipmap.common_like_unfocus);
        }
    }
}
