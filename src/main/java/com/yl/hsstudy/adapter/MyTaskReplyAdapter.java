/*
 * Binds each task comment to an item_my_task_reply row, showing the commenter's name, a shortened
 * creation time, the text and an avatar.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

public class MyTaskReplyAdapter extends BaseQuickAdapter<TaskComment, BaseViewHolder> {

    public MyTaskReplyAdapter(List<TaskComment> data) {
        super(R.layout.item_my_task_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskComment item) {

        // A null or empty operator name makes the row show the signed-in user's name from
        // User.get() instead.
        String operator_name = item.getOperator_name();

        helper.setText(R.id.tv_name, TextUtils.isEmpty(operator_name) ? User.get().getname() : operator_name)
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getCreate_time()))
                .setText(R.id.tv_content, item.getContent());


        String operator_pic = item.getOperator_pic();

        // With no picture URL the avatar view shows the default icon.
        if (!TextUtils.isEmpty(operator_pic)){
            // The stored picture path is passed through ImageFormat.formatUrl and then loaded as a
            // circular image.
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(operator_pic), helper.getView(R.id.iv_avatar));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, helper.getView(R.id.iv_avatar));
        }




    }
}
