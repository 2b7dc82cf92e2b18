/*
 * Binds VideoComment items into item_video_comment rows: name, content, a short relative time, a
 * circular avatar and a star rating.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.VideoComment;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;
import com.yl.hsstudy.widget.RatingBarView;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {

    public VideoCommentAdapter(List<VideoComment> comments) {
        super(R.layout.item_video_comment, comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        String time = item.getCtime();
        // Null or empty ctime is turned into "", so TimeUtils.getShortTime never receives null.
        if (TextUtils.isEmpty(time)) time = "";
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtils.getShortTime(time));

        String picUrl = item.getPic_url();

        ImageView ivHead = helper.getView(R.id.iv_avatar);
        // An empty path sets the default image directly. Otherwise the path is passed through
        // ImageFormat.formatUrl and loaded as a circle.
        if (TextUtils.isEmpty(picUrl)) {
            ivHead.setImageResource(R.mipmap.ic_circle_default);
        } else {
            String url = ImageFormat.formatUrl(picUrl);
            ImageManager.getInstance().loadCircleImage(mContext, url, ivHead);
        }
        RatingBarView ratingBarView = helper.getView(R.id.ratingBar);
        // getStars must be a decimal integer string; null or other text makes Integer.parseInt
        // throw NumberFormatException while the row is being bound.
        ratingBarView.setStar(Integer.parseInt(item.getStars()));
    }
}
