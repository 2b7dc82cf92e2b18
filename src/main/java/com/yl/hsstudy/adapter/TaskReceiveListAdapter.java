/*
 * Binds each TaskReceive to a recipient row showing a name, a read-state label and a head image. A
 * read state of "0" shows 未读 (unread), and every other value, including null, shows 已读 (read).
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class TaskReceiveListAdapter extends BaseQuickAdapter<TaskReceive, BaseViewHolder> {

    public TaskReceiveListAdapter(List<TaskReceive> data) {
        super(R.layout.item_task_receive_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskReceive item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvStatus = holder.getView(R.id.tv_status);
        String readStatus = item.getRead_status();
        if ("0".equals(readStatus)) {
            tvStatus.setText("未读");
        } else {
            tvStatus.setText("已读");
        }

        holder.setText(R.id.tv_name, item.getReceive_name());
        String receivePic = item.getReceive_pic();
        if (TextUtils.isEmpty(receivePic)) {
            // An empty pic sets the default man head directly on the view instead of going through
            // ImageManager.
            ivHead.setImageResource(R.mipmap.icon_default_man_head);
        } else {
            // Otherwise the path is made into a full URL and loaded with a circular crop.
            String url = ImageFormat.formatUrl(receivePic);
            ImageManager.getInstance().loadCircleImage(mContext, url, ivHead);
        }
    }
}
