/*
 * Binds a CommentInfo to a comment row: the commenter's name, the text, the reply count, a short
 * creation time and a circular avatar, with a default image when no avatar URL is set. Only the
 * reply label is registered as a child click for the owning screen to handle.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {


    public CommentAdapter(List<CommentInfo> data) {
        super(R.layout.item_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {

        int replyNum = item.getReplyNum();
        String ctime = item.getCreate_time();
        // A missing create_time reaches TimeUtils.getShortTime as "" rather than null.
        if (TextUtils.isEmpty(ctime)) {
            ctime = "";
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_reply, "回复（" + replyNum + "）")
                .setText(R.id.tv_time, TimeUtils.getShortTime(ctime));
        String url = item.getPicUrl();
        ImageView imageView = helper.getView(R.id.iv_avatar);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_circle_default);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(url), imageView);
        }

        helper.addOnClickListener(R.id.tv_reply);
    }
}
