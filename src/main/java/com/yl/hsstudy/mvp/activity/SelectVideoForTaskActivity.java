package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.bean.TaskInfo;

/**
 * The video picker of tasks and class posts. Started with "bean" (a TaskInfo: reply to that task,
 * UploadTaskVideoActivity), or with "String1" = "task" and "String2" = class code (publish a video
 * task, ReleaseTaskVideoActivity), or with another "String1" (e.g. "class") and "String2" = class
 * id (publish a video post, AddVideoContentActivity).
 */
public class SelectVideoForTaskActivity extends SelectVideoActivity {

    public static void launch(Context context, TaskInfo taskInfo) {
        context.startActivity(new Intent(context, SelectVideoForTaskActivity.class).putExtra("bean", taskInfo));
    }

    @Override
    protected void onVideoSelected(String path) {
        TaskInfo taskInfo = (TaskInfo) getIntent().getSerializableExtra("bean");
        String type = getIntent().getStringExtra("String1");
        String id = getIntent().getStringExtra("String2");
        if (taskInfo != null) {
            UploadTaskVideoActivity.launch(this, taskInfo, path);
        } else if ("task".equals(type)) {
            ReleaseTaskVideoActivity.launch(this, path, id);
        } else {
            AddVideoContentActivity.launch(this, path, id);
        }
    }
}
