/*
 * Binds each TaskInfo to a task row with the sender, content, comment count, short time and school
 * name, and opens TaskDetailActivity for that task when the row is tapped.
 */
package com.yl.hsstudy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.mvp.activity.TaskDetailActivity;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    public TaskListAdapter(List<TaskInfo> data) {
        super(R.layout.item_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskInfo item) {
        holder.setText(R.id.tv_name, item.getSender_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment_count, item.getComment_num() + "")
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getCtime()))
                .setText(R.id.tv_school_name, item.getSchool_name());
        // The listener is set on every bind, so a recycled row opens the task it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskDetailActivity.launch(mContext, item);
            }
        });
    }
}
