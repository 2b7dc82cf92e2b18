/*
 * Shows each image path of a comment in its own iv_image cell; TaskCommentAdapter builds one of
 * these adapters for each comment row.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class TaskCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskCommentImageAdapter(List<String> data) {
        super(R.layout.item_task_comment_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The path is passed to ImageManager as given, without ImageFormat.formatUrl.
        ImageManager.getInstance().loadImage(mContext, item, helper.getView(R.id.iv_image));
    }
}
