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
import com.yl.hsstudy.mvp.activity.AddImageContentActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;

/**
 * 发布 popup of a class: "图文" opens AddImageContentActivity for the class, "视频" opens the video
 * picker (SelectVideoForTaskActivity, extras "String1" = type, "String2" = class id), which hands
 * the picked video to AddVideoContentActivity. The class id is set before each show because the
 * selected class can change. showAbove places the popup above the anchor instead of below it.
 */
public class ReleasePopWindow extends PopupWindow {

    private Activity mActivity;
    private String mType;
    private boolean mShowAbove;
    private String mClassId;

    public ReleasePopWindow(Activity activity, String type, boolean showAbove) {
        super(View.inflate(activity, R.layout.widget_publish_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mType = type;
        mShowAbove = showAbove;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        TextView first = getContentView().findViewById(R.id.tv_pop_first);
        TextView second = getContentView().findViewById(R.id.tv_pop_second);
        first.setText("图文");
        second.setText("视频");
        first.setOnClickListener(v -> {
            dismiss();
            AddImageContentActivity.launchAddClassContent(mActivity, mClassId);
        });
        second.setOnClickListener(v -> {
            dismiss();
            mActivity.startActivity(new Intent(mActivity, SelectVideoForTaskActivity.class)
                    .putExtra("String1", mType)
                    .putExtra("String2", mClassId));
        });
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        if (mShowAbove) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }

    public void destroy() {
        dismiss();
        mActivity = null;
    }
}
