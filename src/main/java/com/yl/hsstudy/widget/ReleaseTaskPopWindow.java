/*
 * Shows a two-item drop-down for one class code, fixed at construction. Each item closes the popup
 * and starts its screen from mActivity with that code. show toggles the popup, and destroy closes
 * it and drops the activity reference.
 */
package com.yl.hsstudy.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.activity.ReleaseTaskImageActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;

/**
 * 发布任务 popup of a class's task list: "图文任务" opens ReleaseTaskImageActivity, "视频任务" the
 * video picker (SelectVideoForTaskActivity, extras "String1" = "task", "String2" = class code),
 * which hands the picked video to ReleaseTaskVideoActivity.
 */
public class ReleaseTaskPopWindow extends PopupWindow {

    private Activity mActivity;

    public ReleaseTaskPopWindow(Activity activity, String classCode) {
        super(View.inflate(activity, R.layout.widget_publish_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        TextView first = getContentView().findViewById(R.id.tv_pop_first);
        TextView second = getContentView().findViewById(R.id.tv_pop_second);
        first.setText("图文任务");
        second.setText("视频任务");
        // Both lambdas capture classCode, so a different class needs a new window.
        first.setOnClickListener(v -> {
            dismiss();
            ReleaseTaskImageActivity.launch(mActivity, classCode);
        });
        second.setOnClickListener(v -> {
            dismiss();
            // The video picker gets its type and class code only through the extras "String1" and
            // "String2", so the receiving screen must read the same keys.
            mActivity.startActivity(new Intent(mActivity, SelectVideoForTaskActivity.class)
                    .putExtra("String1", "task")
                    .putExtra("String2", classCode));
        });
    }

    /**
     * Toggles the popup: a call while it is shown closes it.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    public void destroy() {
        dismiss();
        // Drops the activity reference. The items start their screens from it, so the window is
        // for use only before this call.
        mActivity = null;
    }
}
