/*
 * Binds Message items to item_notice rows: the content, a "sender 发布于 time" line, an optional
 * read-status label and a delete button. The boolean given to the constructor decides, for the
 * adapter's whole life, whether the status label is shown. Deleting is left to whoever registers
 * OnDeleteMessage through setDeleteLisenter, and that listener gets only the row position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 功能: 消息
 */

public class MessageAdapter extends CommonAdapter<Message> {

    /**
     * Callback for the delete button; it receives the position that was captured when the row was
     * last bound.
     */
    public interface OnDeleteMessage {
        void onDeleteMessage(int position);
    }

    private OnDeleteMessage mDeleteLisenter;
    /**
     * True hides the read-status label on every row; it is set once in the constructor.
     */
    private boolean mIsPublish;

    public MessageAdapter(Context context, List<Message> datas, boolean mIsPublish) {
        super(context, R.layout.item_notice, datas);
        this.mIsPublish = mIsPublish;
    }

    public void setDeleteLisenter(OnDeleteMessage deleteLisenter) {
        this.mDeleteLisenter = deleteLisenter;
    }

    @Override
    protected void convert(ViewHolder holder, Message m, final int position) {
        // Reformats create_time to the "yyyy-MM-dd HH:mm" pattern for the publish line.
        String s = DateUtil.str2Str(m.getCreate_time(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_content, m.getContent());
        holder.setText(R.id.tv_publishTime, String.format("%s 发布于 %s", m.getSender_name(), s));

        TextView tvStatus = holder.getView(R.id.tv_status);
        if (mIsPublish) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        // Only "1" (read, text_light colour) and "0" (unread, sign_early colour) set the label; a
        // null, empty or other value does not touch it.
        String status = m.getRead_status();
        if (!TextUtils.isEmpty(status)) {
            if ("1".equals(status)) {
                tvStatus.setText("已读");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_light));
            } else if ("0".equals(status)) {
                tvStatus.setText("未读");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sign_early));
            }
        }

        // With a null listener the tap does nothing. The field is read at click time, so
        // setDeleteLisenter can be called after the rows are bound.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (mDeleteLisenter != null) {
                mDeleteLisenter.onDeleteMessage(position);
            }
        });
    }

}
