/*
 * Binds each TaskReceive to a row that shows only a head image and sets no text. A non-empty
 * receive_pic is formatted into a full URL and loaded as a circle; otherwise default_item_icon is
 * loaded.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class TaskReceiveAdapter extends BaseQuickAdapter<TaskReceive, BaseViewHolder> {

    public TaskReceiveAdapter(List<TaskReceive> data) {
        super(R.layout.item_task_receive, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskReceive item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        String receivePic = item.getReceive_pic();
        // An empty pic shows the layout's default icon, not TaskReceiveListAdapter's default head.
        if (!TextUtils.isEmpty(receivePic)) {
            String url = ImageFormat.formatUrl(receivePic);
            ImageManager.getInstance().loadCircleImage(mContext, url, ivHead);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, ivHead);
        }

    }
}
