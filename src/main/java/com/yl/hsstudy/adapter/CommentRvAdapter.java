/*
 * Binds a Comment to a list cell showing its content, a friendly creation time, an avatar, and a
 * name line. For a comment with no title the name line is the comment's own name. For a comment
 * with a title it is the name of Config's current user, followed by the source title.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Comment;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommentRvAdapter extends CommonAdapter<Comment> {
    public CommentRvAdapter(Context context, List<Comment> datas) {
        super(context, R.layout.list_cell_comment, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Comment comment, final int position) {
        // Without a title, the row shows the comment's own name and clears tv_from. With a title,
        // the name comes from Config.getInstance().getUser(), and tv_from shows "原文：" followed by
        // the title and is made visible.
        if (TextUtils.isEmpty(comment.getTitle())) {
            holder.setText(R.id.tv_name, comment.getName());
            holder.setText(R.id.tv_from, "");
        } else {
            String title = comment.getTitle();
            holder.setText(R.id.tv_name, Config.getInstance().getUser().getname())
                    .setText(R.id.tv_from, "原文：" + title);
            holder.setVisible(R.id.tv_from, true);
        }
        // Every row gets this row click, which forwards this row's position to
        // mOnItemClickListener when one is set.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
        String content = comment.getContent();
        String time = comment.getCreate_time();
        holder.setText(R.id.tv_content, content)
                .setText(R.id.tv_time, DateUtil.getFriendlyTime(time));

        String url = comment.getPic_url();
        // pic_url is relative and gets the base URL in front. With an empty URL the default icon is
        // shown.
        if (!TextUtils.isEmpty(url)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + url, holder.getView(R.id.iv_avatar));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_avatar));
        }
    }
}
