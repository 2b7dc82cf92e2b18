/*
 * Reuses CommentAdapter's rows for replies and overrides its convert to fill in name, content, a
 * short time and a circular avatar. The reply view is hidden on every row. Its click listener is
 * still registered, so taps keep going through the adapter's child-click mechanism.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

public class ReplyCommentAdapter extends CommentAdapter {

    public ReplyCommentAdapter(List<CommentInfo> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentInfo item) {
        int replyNum=item.getReplyNum();//评论数
        String time= item.getCreate_time();
        // A null or empty create_time becomes "" before it is passed to TimeUtils.getShortTime.
        time=TextUtils.isEmpty(time)?"":time;
        holder.setVisible(R.id.tv_reply,false);
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtils.getShortTime(time));
        String head = item.getPicUrl();
        ImageView headImg = holder.getView(R.id.iv_avatar);
        // A null or empty avatar path sets the bundled circle default directly, without going
        // through ImageManager.
        if (TextUtils.isEmpty(head)) {
            headImg.setImageResource(R.mipmap.ic_circle_default);
        } else {
            head= ImageFormat.formatUrl(head);
            ImageManager.getInstance().loadCircleImage(mContext, head, headImg);
        }

        holder.addOnClickListener(R.id.tv_reply);
    }
}
