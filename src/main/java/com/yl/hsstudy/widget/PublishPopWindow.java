/*
 * Shows a two-item drop-down built from a shared layout. Each item closes the popup and then
 * starts its screen from the activity held in mActivity. show toggles the popup, and destroy
 * closes it and drops the activity reference.
 */
package com.yl.hsstudy.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.activity.MessagePublishActivity;
import com.yl.hsstudy.mvp.activity.NoticeCompileActivity;

/**
 * 发布消息 popup (notice screens, for directors and main teachers): "发布通知" opens
 * NoticeCompileActivity, "发送消息" opens MessagePublishActivity for a new message.
 */
public class PublishPopWindow extends PopupWindow {

    private Activity mActivity;

    public PublishPopWindow(Activity activity) {
        super(View.inflate(activity, R.layout.widget_publish_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        TextView first = getContentView().findViewById(R.id.tv_pop_first);
        TextView second = getContentView().findViewById(R.id.tv_pop_second);
        first.setText("发布通知");
        second.setText("发送消息");
        first.setOnClickListener(v -> {
            dismiss();
            NoticeCompileActivity.start(mActivity);
        });
        second.setOnClickListener(v -> {
            dismiss();
            MessagePublishActivity.start(mActivity);
        });
    }

    /**
     * A second call while the popup is shown closes it instead of showing it again.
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
        // The items start their screens from this activity, so the window is for use only before
        // this call.
        mActivity = null;
    }
}
